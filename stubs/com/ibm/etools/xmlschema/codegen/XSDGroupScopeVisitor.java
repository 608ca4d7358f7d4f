/*
 * Stand-in for the schema code generation library: the walk over a sequence, choice or all.
 */
package com.ibm.etools.xmlschema.codegen;

import com.ibm.etools.xmlschema.XSDElement;
import com.ibm.etools.xmlschema.XSDElementRef;
import com.ibm.etools.xmlschema.XSDGroupRef;
import com.ibm.etools.xmlschema.XSDGroupScope;

import java.util.Iterator;

/**
 * Calls the visit method of each item of a group scope, in document order.
 */
public abstract class XSDGroupScopeVisitor {
	XSDGroupScope groupScope;

	public XSDGroupScopeVisitor(XSDGroupScope groupScope) {
		this.groupScope = groupScope;
	}

	public XSDGroupScope getXSDGroupScope() {
		return groupScope;
	}

	public void visit() {
		Iterator i = groupScope.getScopeContent().iterator();
		while (i.hasNext()) {
			Object content = i.next();
			if (content instanceof XSDElement)
				visitXSDElement((XSDElement) content);
			else if (content instanceof XSDElementRef)
				visitXSDElementRef((XSDElementRef) content);
			else if (content instanceof XSDGroupRef)
				visitXSDGroupRef((XSDGroupRef) content);
			else if (content instanceof XSDGroupScope)
				visitXSDGroupScope((XSDGroupScope) content);
		}
	}

	public abstract void visitXSDElement(XSDElement element);

	public abstract void visitXSDElementRef(XSDElementRef elementRef);

	public abstract void visitXSDGroupRef(XSDGroupRef groupRef);

	public abstract void visitXSDGroupScope(XSDGroupScope groupScope);
}
