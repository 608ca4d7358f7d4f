/*
 * Stand-in for the XML Schema model library: an element declared at the top of a schema file.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * A global element declaration.
 */
public class XSDGlobalElement extends XSDNode implements XSDGlobalContent {
	XSDGlobalElement(XSDFile file, Element element) {
		super(file, element);
	}

	public XSDElementContent getContent() {
		return new XSDElementContent(file, element);
	}
}
