/*
 * Stand-in for the XML Schema model library: the part that every model object read from a schema
 * element shares.
 */
package com.ibm.etools.xmlschema;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * A model object read from one element of a schema file.
 */
abstract class XSDNode {
	XSDFile file;
	Element element;

	XSDNode(XSDFile file, Element element) {
		this.file = file;
		this.element = element;
	}

	public String getName() {
		return attribute("name");
	}

	public XSDFile getXMLSchemaFile() {
		return file;
	}

	/**
	 * The attribute's text, or null when it is absent.
	 */
	String attribute(String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	/**
	 * The first child in the schema namespace whose local name is in kinds (" name name ").
	 */
	Element child(String kinds) {
		Vector found = XSDFile.elements(element, kinds);
		return found.isEmpty() ? null : (Element) found.get(0);
	}

	/**
	 * The type that type= names; the built-in type untyped when there is neither a type attribute
	 * nor an inline type.
	 */
	XSDType referencedType(String untyped) {
		if (element.hasAttribute("type"))
			return (XSDType) file.resolve(element, attribute("type"), XSDType.class);
		return inlineType() == null ? XSDBuiltInType.named(untyped) : null;
	}

	/**
	 * The type declared inside this element: a complex or simple type, or null.
	 */
	XSDType inlineType() {
		Element type = child(" complexType simpleType ");
		return type == null ? null : (XSDType) file.create(type, false);
	}
}
