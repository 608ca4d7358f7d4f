/*
 * Stand-in for the XML Schema model library: a simple type, named or declared inline.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * A simple type defined by restriction, list or union.
 */
public class XSDSimpleType extends XSDNode implements XSDSimpleBase, XSDGlobalContent {
	XSDSimpleType(XSDFile file, Element element) {
		super(file, element);
	}

	/**
	 * The restriction's base and facets; null for a list or union.
	 */
	public XSDSimpleTypeContent getStContent() {
		Element restriction = child(" restriction ");
		return restriction == null ? null : new XSDSimpleTypeContent(file, restriction);
	}

	/**
	 * The kind of the built-in type that the restriction chain ends in; -1 for a list or union.
	 */
	public int typetoInt() {
		XSDSimpleTypeContent content = getStContent();
		Object base = content == null || content.getBaseType().isEmpty() ? null : content.getBaseType().get(0);
		if (base instanceof XSDSimpleType)
			return ((XSDSimpleType) base).typetoInt();
		return base == null ? -1 : ((XSDBuiltInType) base).getKind().getValue();
	}
}
