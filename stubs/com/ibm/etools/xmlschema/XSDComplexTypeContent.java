/*
 * Stand-in for the XML Schema model library: an item of a complex type's content.
 */
package com.ibm.etools.xmlschema;

/**
 * A group scope, attribute, attribute reference, attribute group reference, simple content or
 * complex content.
 */
public interface XSDComplexTypeContent {
}
