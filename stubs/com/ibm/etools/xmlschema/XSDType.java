/*
 * Stand-in for the XML Schema model library: common type of the built-in, simple and complex
 * types.
 */
package com.ibm.etools.xmlschema;

/**
 * A type that an element or attribute can have.
 */
public interface XSDType {
}
