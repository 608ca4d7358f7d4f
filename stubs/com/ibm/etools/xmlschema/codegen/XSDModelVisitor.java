/*
 * Stand-in for the schema code generation library: the walk over a schema file's content.
 */
package com.ibm.etools.xmlschema.codegen;

import com.ibm.etools.xmlschema.XSDAttributeGroup;
import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDFile;
import com.ibm.etools.xmlschema.XSDGlobalElement;
import com.ibm.etools.xmlschema.XSDGroup;
import com.ibm.etools.xmlschema.XSDImport;
import com.ibm.etools.xmlschema.XSDInclude;
import com.ibm.etools.xmlschema.XSDSimpleType;

import java.util.Iterator;

/**
 * Calls the visit method of each top-level item of a schema file, in document order.
 */
public abstract class XSDModelVisitor {
	protected XSDFile xsdFile;

	public XSDModelVisitor(XSDFile xsdFile) {
		this.xsdFile = xsdFile;
	}

	public void visit() {
		Iterator i = xsdFile.getContent().iterator();
		while (i.hasNext()) {
			Object content = i.next();
			if (content instanceof XSDGlobalElement)
				visitXSDGlobalElement((XSDGlobalElement) content);
			else if (content instanceof XSDComplexType)
				visitXSDComplexType((XSDComplexType) content);
			else if (content instanceof XSDSimpleType)
				visitSimpleType((XSDSimpleType) content);
			else if (content instanceof XSDAttributeGroup)
				visitAttributeGroup((XSDAttributeGroup) content);
			else if (content instanceof XSDGroup)
				visitGroup((XSDGroup) content);
			else if (content instanceof XSDInclude)
				visitInclude((XSDInclude) content);
			else if (content instanceof XSDImport)
				visitImport((XSDImport) content);
		}
	}

	public abstract void visitXSDGlobalElement(XSDGlobalElement globalElement);

	public abstract void visitXSDComplexType(XSDComplexType complexType);

	public abstract void visitSimpleType(XSDSimpleType simpleType);

	public abstract void visitAttributeGroup(XSDAttributeGroup attributeGroup);

	public abstract void visitGroup(XSDGroup group);

	public abstract void visitInclude(XSDInclude include);

	public abstract void visitImport(XSDImport xsdImport);
}
