/*
 * Stand-in for the bean runtime that generated code compiles against: base of simple type beans.
 */
package com.ibm.etools.xmlschema.beans;

/**
 * A bean for an element or attribute of a simple type.
 */
public class SimpleType extends BaseType {
}
