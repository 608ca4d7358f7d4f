/*
 * Holds a fixed table that maps each XML Schema built-in type name to the Java type name written
 * into generated bean source.
 */
package com.ibm.etools.xsd.codegen.xsdbeans;

/**
 * Interface that defines the mapping between XML Schema data types and Java 
 * data types.
 */
public interface SchemaTypesToJava  {
public static final String copyright = "(c) Copyright Acme Software 2000, 2002.";

/**
 * Each row is {schema type name, Java type name}. TypeHelper.getTypeString uses a built-in type's
 * kind value as the row index and reads column 1, so rows must stay in the same order as those
 * kind values; adding, removing or re-sorting a row shifts every later mapping.
 */
public static final String[][]  dataTypeMap = {
		{"anySimpleType","String"},
		{"anyType","String"},
		{"anyURI","String"},
		{"base64Binary","String"},
		{"boolean","boolean"},
		{"byte","byte"},
		{"date","Date"},
		{"dateTime","String"},
		{"decimal","String"},
		{"double","double"},
		{"duration","String"},
		{"ENTITY","String"},
		{"ENTITIES","String"},
		{"float", "float"},
		{"gDay","String"},
		{"gMonth","String"},
		{"gMonthDay","String"},
		{"gYear","String"},
		{"gYearMonth","String"},
		{"hexBinary","String"},
		{"ID","String"},
		{"IDREF","String"},
		{"IDREFS","String"},
		{"int","int"},
		{"integer","int"},
		{"language","String"},
		{"long","long"},
		{"Name","String"},
		{"NCName","String"},
		{"negativeInteger","int"},
		{"NMTOKEN","String"},
		{"NMTOKENS","String"},
		{"nonNegativeInteger","int"},
		{"nonPositiveInteger","int"},
		{"normalizedString","String"},
		{"NOTATION","String"},
		{"positiveInteger","int"},
		{"QName","String"},
		{"short","short"},
		{"string","String"},
		{"time","String"},
		{"token","String"},
		{"unsignedByte","int"},
		{"unsignedInt","int"},
		{"unsignedLong","int"},
		{"unsignedShort","int"}
};


}
