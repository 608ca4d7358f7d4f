/*
 * Stand-in for the XML Schema model library: simpleContent.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * The simple content of a complex type.
 */
public class XSDSimpleContent extends XSDSimpleComplex {
	XSDSimpleContent(XSDFile file, Element element) {
		super(file, element);
	}
}
