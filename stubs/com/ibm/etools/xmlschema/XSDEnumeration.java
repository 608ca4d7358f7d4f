/*
 * Stand-in for the XML Schema model library: an enumeration facet.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * One allowed value of a simple type.
 */
public class XSDEnumeration extends XSDNode {
	XSDEnumeration(XSDFile file, Element element) {
		super(file, element);
	}

	public String getValue() {
		return attribute("value");
	}
}
