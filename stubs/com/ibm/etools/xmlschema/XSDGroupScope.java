/*
 * Stand-in for the XML Schema model library: a sequence, choice or all.
 */
package com.ibm.etools.xmlschema;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * A model group and its content in document order; wildcards are left out.
 */
public class XSDGroupScope extends XSDNode implements XSDComplexTypeContent, XSDGroupContent {
	Vector content;

	XSDGroupScope(XSDFile file, Element element) {
		super(file, element);
		content = file.children(element, " element group sequence choice all ");
	}

	public String getMaxOccurs() {
		return attribute("maxOccurs");
	}

	public Vector getScopeContent() {
		return content;
	}
}
