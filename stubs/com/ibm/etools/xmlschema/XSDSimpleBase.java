/*
 * Stand-in for the XML Schema model library: a type that a simple type can be derived from.
 */
package com.ibm.etools.xmlschema;

/**
 * A built-in type or a simple type.
 */
public interface XSDSimpleBase extends XSDType {
}
