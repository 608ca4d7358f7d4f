/*
 * Stand-in for the XML Schema model library: complexContent.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * The complex content of a complex type.
 */
public class XSDComplexContent extends XSDSimpleComplex {
	XSDComplexContent(XSDFile file, Element element) {
		super(file, element);
	}
}
