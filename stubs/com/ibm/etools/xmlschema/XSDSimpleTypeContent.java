/*
 * Stand-in for the XML Schema model library: the restriction of a simple type.
 */
package com.ibm.etools.xmlschema;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * A simple type's restriction: its base and its enumeration facets.
 */
public class XSDSimpleTypeContent extends XSDNode {
	XSDSimpleTypeContent(XSDFile file, Element element) {
		super(file, element);
	}

	/**
	 * The base as a one-item list: the type that base= names, or the simple type declared inside.
	 */
	public Vector getBaseType() {
		Vector baseType = new Vector();
		Object base = element.hasAttribute("base") ? file.resolve(element, attribute("base"), XSDSimpleType.class) : inlineType();
		if (base != null)
			baseType.add(base);
		return baseType;
	}

	public Vector getEnum() {
		return file.children(element, " enumeration ");
	}
}
