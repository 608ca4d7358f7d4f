/*
 * Stand-in for the XML Schema model library: an element declared inside a sequence, choice or all.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * A local element declaration.
 */
public class XSDElement extends XSDNode implements XSDGroupContent {
	XSDElement(XSDFile file, Element element) {
		super(file, element);
	}

	public XSDElementContent getContent() {
		return new XSDElementContent(file, element);
	}
}
