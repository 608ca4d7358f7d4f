/*
 * Stand-in for the XML Schema model library: an item of a sequence, choice or all.
 */
package com.ibm.etools.xmlschema;

/**
 * A local element, element reference, group reference or nested group scope.
 */
public interface XSDGroupContent {
}
