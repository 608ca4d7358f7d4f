/*
 * Stand-in for the XML Schema model library: a reference to a global attribute.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * An attribute with a ref attribute.
 */
public class XSDAttributeRef extends XSDNode implements XSDComplexTypeContent {
	XSDAttributeRef(XSDFile file, Element element) {
		super(file, element);
	}
}
