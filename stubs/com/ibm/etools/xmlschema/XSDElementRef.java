/*
 * Stand-in for the XML Schema model library: a reference to a global element.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * An element with a ref attribute inside a sequence, choice or all.
 */
public class XSDElementRef extends XSDNode implements XSDGroupContent {
	XSDElementRef(XSDFile file, Element element) {
		super(file, element);
	}

	public XSDGlobalElement getReferencedElement() {
		return (XSDGlobalElement) file.resolve(element, attribute("ref"), XSDGlobalElement.class);
	}

	/**
	 * The name of the referenced element.
	 */
	public String getName() {
		return getReferencedElement().getName();
	}

	public String getMinOccurs() {
		return attribute("minOccurs");
	}

	public String getMaxOccurs() {
		return attribute("maxOccurs");
	}
}
