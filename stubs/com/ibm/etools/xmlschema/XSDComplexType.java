/*
 * Stand-in for the XML Schema model library: a complex type, named or declared inline.
 */
package com.ibm.etools.xmlschema;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * A complex type and its content in document order.
 */
public class XSDComplexType extends XSDNode implements XSDType, XSDGlobalContent {
	Vector content;

	XSDComplexType(XSDFile file, Element element) {
		super(file, element);
		content = file.children(element, " sequence choice all attribute attributeGroup simpleContent complexContent ");
	}

	public Vector getComplexTypeContent() {
		return content;
	}
}
