/*
 * Stand-in for the XML Schema model library: the simple or complex content of a complex type.
 */
package com.ibm.etools.xmlschema;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * Content that extends or restricts a base type, with the group scope, attributes and attribute
 * group references of its extension or restriction.
 */
public abstract class XSDSimpleComplex extends XSDNode implements XSDComplexTypeContent {
	Element derivation;
	Vector content = new Vector();

	XSDSimpleComplex(XSDFile file, Element element) {
		super(file, element);
		derivation = child(" extension restriction ");
		if (derivation != null)
			content = file.children(derivation, " sequence choice all attribute attributeGroup ");
	}

	/**
	 * The type that the extension's or restriction's base names.
	 */
	public XSDType getBaseType() {
		return derivation == null ? null : (XSDType) file.resolve(derivation, derivation.getAttribute("base"), XSDType.class);
	}

	public Vector getContent() {
		return content;
	}
}
