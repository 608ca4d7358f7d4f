/*
 * Stand-in for the XML Schema model library: an item at the top of a schema file.
 */
package com.ibm.etools.xmlschema;

/**
 * A global element, complex type, simple type, group, attribute group, include or import.
 */
public interface XSDGlobalContent {
}
