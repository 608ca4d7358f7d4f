/*
 * Stand-in for the XML Schema model library: a named attribute group.
 */
package com.ibm.etools.xmlschema;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * An attribute group defined at the top of a schema file.
 */
public class XSDAttributeGroup extends XSDNode implements XSDGlobalContent {
	XSDAttributeGroup(XSDFile file, Element element) {
		super(file, element);
	}

	/**
	 * The attributes and attribute references of the group.
	 */
	public Vector getAttribute() {
		return file.children(element, " attribute ");
	}
}
