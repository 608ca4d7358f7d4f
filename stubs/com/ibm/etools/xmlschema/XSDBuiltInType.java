/*
 * Stand-in for the XML Schema model library: a type of the XML Schema namespace.
 */
package com.ibm.etools.xmlschema;

import java.util.Arrays;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A built-in type. Its kind's value is the position of its name in NAMES.
 */
public class XSDBuiltInType implements XSDSimpleBase {
	static final String[] NAMES = { "anySimpleType", "anyType", "anyURI", "base64Binary", "boolean",
		"byte", "date", "dateTime", "decimal", "double", "duration", "ENTITY", "ENTITIES", "float",
		"gDay", "gMonth", "gMonthDay", "gYear", "gYearMonth", "hexBinary", "ID", "IDREF", "IDREFS",
		"int", "integer", "language", "long", "Name", "NCName", "negativeInteger", "NMTOKEN",
		"NMTOKENS", "nonNegativeInteger", "nonPositiveInteger", "normalizedString", "NOTATION",
		"positiveInteger", "QName", "short", "string", "time", "token", "unsignedByte",
		"unsignedInt", "unsignedLong", "unsignedShort" };
	Enumerator kind;

	private XSDBuiltInType(int value) {
		kind = new AbstractEnumerator(value, NAMES[value]) {
		};
	}

	/**
	 * The built-in type of that name, or null when the namespace has none.
	 */
	static XSDBuiltInType named(String name) {
		int value = Arrays.asList(NAMES).indexOf(name);
		return value < 0 ? null : new XSDBuiltInType(value);
	}

	public Enumerator getKind() {
		return kind;
	}
}
