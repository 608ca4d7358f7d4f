/*
 * Stand-in for the bean runtime that generated code compiles against: base of complex type beans.
 */
package com.ibm.etools.xmlschema.beans;

/**
 * A bean for an element of a complex type.
 */
public class ComplexType extends BaseType {
}
