/*
 * Stand-in for the XML Schema model library: a reference to an attribute group.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * An attributeGroup with a ref attribute.
 */
public class XSDAttributeGroupRef extends XSDNode implements XSDComplexTypeContent {
	XSDAttributeGroupRef(XSDFile file, Element element) {
		super(file, element);
	}

	public XSDAttributeGroup getRefAttributeGroup() {
		return (XSDAttributeGroup) file.resolve(element, attribute("ref"), XSDAttributeGroup.class);
	}
}
