/*
 * Stand-in for the schema code generation library: the walk over simple or complex content.
 */
package com.ibm.etools.xmlschema.codegen;

import com.ibm.etools.xmlschema.XSDAttribute;
import com.ibm.etools.xmlschema.XSDAttributeGroupRef;
import com.ibm.etools.xmlschema.XSDGroupScope;
import com.ibm.etools.xmlschema.XSDSimpleComplex;

import java.util.Iterator;

/**
 * Calls the visit method of each item of an extension or restriction, in document order.
 */
public abstract class XSDSimpleComplexVisitor {
	XSDSimpleComplex simpleComplex;

	public XSDSimpleComplexVisitor(XSDSimpleComplex simpleComplex) {
		this.simpleComplex = simpleComplex;
	}

	public void visit() {
		Iterator i = simpleComplex.getContent().iterator();
		while (i.hasNext()) {
			Object content = i.next();
			if (content instanceof XSDAttribute)
				visitXSDAttribute((XSDAttribute) content);
			else if (content instanceof XSDAttributeGroupRef)
				visitXSDAttributeGroupRef((XSDAttributeGroupRef) content);
			else if (content instanceof XSDGroupScope)
				visitXSDGroupScope((XSDGroupScope) content);
		}
	}

	public abstract void visitXSDAttribute(XSDAttribute attribute);

	public abstract void visitXSDAttributeGroupRef(XSDAttributeGroupRef attributeGroupRef);

	public abstract void visitXSDGroupScope(XSDGroupScope groupScope);
}
