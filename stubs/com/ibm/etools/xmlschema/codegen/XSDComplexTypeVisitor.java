/*
 * Stand-in for the schema code generation library: the walk over a complex type's content.
 */
package com.ibm.etools.xmlschema.codegen;

import com.ibm.etools.xmlschema.XSDAttribute;
import com.ibm.etools.xmlschema.XSDAttributeGroupRef;
import com.ibm.etools.xmlschema.XSDComplexContent;
import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDGroupScope;
import com.ibm.etools.xmlschema.XSDSimpleContent;

import java.util.Iterator;

/**
 * Calls the visit method of each item of a complex type's content, in document order.
 */
public abstract class XSDComplexTypeVisitor {
	XSDComplexType complexType;

	public XSDComplexTypeVisitor(XSDComplexType complexType) {
		this.complexType = complexType;
	}

	public XSDComplexType getXSDComplexType() {
		return complexType;
	}

	public void visit() {
		Iterator i = complexType.getComplexTypeContent().iterator();
		while (i.hasNext()) {
			Object content = i.next();
			if (content instanceof XSDAttribute)
				visitXSDAttribute((XSDAttribute) content);
			else if (content instanceof XSDAttributeGroupRef)
				visitXSDAttributeGroupRef((XSDAttributeGroupRef) content);
			else if (content instanceof XSDGroupScope)
				visitXSDGroupScope((XSDGroupScope) content);
			else if (content instanceof XSDSimpleContent)
				visitXSDSimpleContent((XSDSimpleContent) content);
			else if (content instanceof XSDComplexContent)
				visitXSDComplexContent((XSDComplexContent) content);
		}
	}

	public abstract void visitXSDAttribute(XSDAttribute attribute);

	public abstract void visitXSDAttributeGroupRef(XSDAttributeGroupRef attributeGroupRef);

	public abstract void visitXSDGroupScope(XSDGroupScope groupScope);

	public abstract void visitXSDSimpleContent(XSDSimpleContent simpleContent);

	public abstract void visitXSDComplexContent(XSDComplexContent complexContent);
}
