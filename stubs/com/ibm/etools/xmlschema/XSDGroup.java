/*
 * Stand-in for the XML Schema model library: a named model group.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * A group defined at the top of a schema file.
 */
public class XSDGroup extends XSDNode implements XSDGlobalContent {
	XSDGroup(XSDFile file, Element element) {
		super(file, element);
	}

	/**
	 * The sequence, choice or all of the group.
	 */
	public XSDGroupScope getGroupContent() {
		return new XSDGroupScope(file, child(" sequence choice all "));
	}
}
