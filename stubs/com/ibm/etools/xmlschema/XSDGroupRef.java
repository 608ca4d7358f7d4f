/*
 * Stand-in for the XML Schema model library: a reference to a named model group.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * A group with a ref attribute inside a sequence, choice or all.
 */
public class XSDGroupRef extends XSDNode implements XSDGroupContent {
	XSDGroupRef(XSDFile file, Element element) {
		super(file, element);
	}

	public XSDGroup getReferencedGroup() {
		return (XSDGroup) file.resolve(element, attribute("ref"), XSDGroup.class);
	}
}
