/*
 * Stand-in for the XML Schema model library: the type and occurrence of an element declaration.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * What a global or local element declares besides its name.
 */
public class XSDElementContent extends XSDNode {
	XSDElementContent(XSDFile file, Element element) {
		super(file, element);
	}

	/**
	 * The type that type= names; anyType when the element names none and declares none inline.
	 */
	public XSDType getReferencedType() {
		return referencedType("anyType");
	}

	/**
	 * The simple or complex type declared inside the element, or null.
	 */
	public XSDType getType() {
		return inlineType();
	}

	public String getMinOccurs() {
		return attribute("minOccurs");
	}

	public String getMaxOccurs() {
		return attribute("maxOccurs");
	}

	public String getDefault() {
		return attribute("default");
	}

	public String getFixed() {
		return attribute("fixed");
	}
}
