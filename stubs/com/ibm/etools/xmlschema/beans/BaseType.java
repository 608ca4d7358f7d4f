/*
 * Stand-in for the bean runtime that generated code compiles against: the common base of the
 * beans.
 */
package com.ibm.etools.xmlschema.beans;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A bean bound to an element or attribute of its factory's document. Its methods take local names
 * and qualify them as the factory says. Values are Strings, wrapped primitives, Dates (written
 * yyyy-MM-dd) or beans.
 */
public class BaseType {
	Factory factory;
	Node node;

	/**
	 * Sets the first child of that name, appending it when there is none.
	 */
	public void setElementValue(String name, Object value) {
		setElementValue(0, name, value);
	}

	/**
	 * Sets the index-th child of that name; index == count appends. A bean value puts the bean's
	 * element there.
	 */
	public void setElementValue(int index, String name, Object value) {
		Element child = child(name, index);
		if (value instanceof BaseType) {
			Node element = ((BaseType) value).node;
			if (child == null)
				node.appendChild(element);
			else if (child != element)
				node.replaceChild(element, child);
			return;
		}
		if (child == null)
			child = (Element) node.appendChild(node.getOwnerDocument().createElement(factory.qualify(name, factory.elementQualified)));
		child.setTextContent(text(value));
	}

	public String getElementValue(String name) {
		return getElementValue(name, 0);
	}

	public String getElementValue(String name, int index) {
		Element child = child(name, index);
		return child == null ? null : child.getTextContent();
	}

	public BaseType getElementValue(String name, String className) {
		return getElementValue(name, className, 0);
	}

	/**
	 * A bean of the generated class className on the index-th child of that name, or null.
	 */
	public BaseType getElementValue(String name, String className, int index) {
		Element child = child(name, index);
		return child == null ? null : factory.bean(className, child);
	}

	public int getElementIntegerValue(String name) {
		return Integer.parseInt(getElementValue(name));
	}

	public int getElementIntegerValue(String name, int index) {
		return Integer.parseInt(getElementValue(name, index));
	}

	public boolean getElementBooleanValue(String name) {
		return Boolean.valueOf(getElementValue(name)).booleanValue();
	}

	public boolean getElementBooleanValue(String name, int index) {
		return Boolean.valueOf(getElementValue(name, index)).booleanValue();
	}

	public double getElementDoubleValue(String name) {
		return Double.parseDouble(getElementValue(name));
	}

	public double getElementDoubleValue(String name, int index) {
		return Double.parseDouble(getElementValue(name, index));
	}

	public float getElementFloatValue(String name) {
		return Float.parseFloat(getElementValue(name));
	}

	public float getElementFloatValue(String name, int index) {
		return Float.parseFloat(getElementValue(name, index));
	}

	public long getElementLongValue(String name) {
		return Long.parseLong(getElementValue(name));
	}

	public long getElementLongValue(String name, int index) {
		return Long.parseLong(getElementValue(name, index));
	}

	public short getElementShortValue(String name) {
		return Short.parseShort(getElementValue(name));
	}

	public short getElementShortValue(String name, int index) {
		return Short.parseShort(getElementValue(name, index));
	}

	public byte getElementByteValue(String name) {
		return Byte.parseByte(getElementValue(name));
	}

	public byte getElementByteValue(String name, int index) {
		return Byte.parseByte(getElementValue(name, index));
	}

	public Date getElementDateValue(String name) {
		return date(getElementValue(name));
	}

	public Date getElementDateValue(String name, int index) {
		return date(getElementValue(name, index));
	}

	public boolean removeElement(String name) {
		return removeElement(0, name);
	}

	public boolean removeElement(int index, String name) {
		Element child = child(name, index);
		if (child != null)
			node.removeChild(child);
		return child != null;
	}

	public int sizeOfElement(String name) {
		return children(name).size();
	}

	/**
	 * Stores the value's text; for a bean, the bean's own text.
	 */
	public void setAttributeValue(String name, Object value) {
		((Element) node).setAttribute(factory.qualify(name, factory.attributeQualified), text(value));
	}

	public String getAttributeValue(String name) {
		Attr attribute = attribute(name);
		return attribute == null ? null : attribute.getValue();
	}

	/**
	 * A bean of the generated class className on the attribute, or null.
	 */
	public BaseType getAttributeValue(String name, String className) {
		Attr attribute = attribute(name);
		return attribute == null ? null : factory.bean(className, attribute);
	}

	public int getAttributeIntegerValue(String name) {
		return Integer.parseInt(getAttributeValue(name));
	}

	public boolean getAttributeBooleanValue(String name) {
		return Boolean.valueOf(getAttributeValue(name)).booleanValue();
	}

	public double getAttributeDoubleValue(String name) {
		return Double.parseDouble(getAttributeValue(name));
	}

	public float getAttributeFloatValue(String name) {
		return Float.parseFloat(getAttributeValue(name));
	}

	public long getAttributeLongValue(String name) {
		return Long.parseLong(getAttributeValue(name));
	}

	public short getAttributeShortValue(String name) {
		return Short.parseShort(getAttributeValue(name));
	}

	public byte getAttributeByteValue(String name) {
		return Byte.parseByte(getAttributeValue(name));
	}

	public Date getAttributeDateValue(String name) {
		return date(getAttributeValue(name));
	}

	public boolean removeAttribute(String name) {
		Attr attribute = attribute(name);
		if (attribute != null)
			((Element) node).removeAttributeNode(attribute);
		return attribute != null;
	}

	/**
	 * Sets the text of the bean's own element or attribute.
	 */
	public void updateElementValue(Object value) {
		node.setTextContent(text(value));
	}

	public String getElementValue() {
		return node.getTextContent();
	}

	private Vector children(String name) {
		Vector children = new Vector();
		String qualified = factory.qualify(name, factory.elementQualified);
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && child.getNodeName().equals(qualified))
				children.add(child);
		}
		return children;
	}

	private Element child(String name, int index) {
		Vector children = children(name);
		return index < children.size() ? (Element) children.get(index) : null;
	}

	private Attr attribute(String name) {
		return ((Element) node).getAttributeNode(factory.qualify(name, factory.attributeQualified));
	}

	static String text(Object value) {
		if (value instanceof Date)
			return new SimpleDateFormat("yyyy-MM-dd").format((Date) value);
		if (value instanceof BaseType)
			return ((BaseType) value).getElementValue();
		return String.valueOf(value);
	}

	static Date date(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(text);
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}
}
