/*
 * Stand-in for the XML Schema model library: an attribute declaration.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * An attribute declared in a complex type, its content or an attribute group.
 */
public class XSDAttribute extends XSDNode implements XSDComplexTypeContent {
	XSDAttribute(XSDFile file, Element element) {
		super(file, element);
	}

	/**
	 * The type that type= names; anySimpleType when the attribute names none and declares none
	 * inline.
	 */
	public XSDType getReferencedType() {
		return referencedType("anySimpleType");
	}

	/**
	 * The simple type declared inside the attribute, or null.
	 */
	public XSDType getType() {
		return inlineType();
	}

	public String getDefault() {
		return attribute("default");
	}

	public String getFixed() {
		return attribute("fixed");
	}
}
