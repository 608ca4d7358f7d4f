/*
 * Holds names that the code generators write into generated Java source. These are the base class
 * names that generated classes extend and the names of runtime methods that generated accessors
 * and factory methods call. Changing a value changes every emitted reference to it, not the
 * runtime methods themselves.
 */
package com.ibm.etools.xsd.codegen.xsdbeans;

/**
 * This interface contains a set of string literals that are used by the java bean
 * generation process
 * 
 */

public interface JavaBeanConstant {
    public static final String copyright = "(c) Copyright IBM Corporation 2002.";

    /*
	 * Constants that represent the base class for simple type
	 */
    public static final String SIMPLE_TYPE_BASE = "SimpleType";
    public static final String COMPLEX_TYPE_BASE = "ComplexType";

    /*
	 * Method names used in the generated code
	 */
    public static final String CREATE_DOM_ELEMENT_FROM_COMPLEX_TYPE = "createDOMElementFromComplexType";
    public static final String CREATE_DOM_ELEMENT_FROM_SIMPLE_TYPE = "createDOMElementFromSimpleType";
    /**
     * Root-document variants of the two creation calls above, distinct from the per-element
     * factory calls emitted by EmitGlobalElement and EmitSimpleType.
     */
    public static final String CREATE_ROOT_DOM_FROM_COMPLEX_TYPE = "createRootDOMFromComplexType";
    public static final String CREATE_ROOT_DOM_FROM_SIMPLE_TYPE = "createRootDOMFromSimpleType";

    /**
     * Some generators write these method names as literals rather than through the constants.
     * EmitElementRef, for example, writes setElementValue, removeElement and sizeOfElement
     * directly, so renaming a constant does not change those calls.
     */
    public static final String GET_ELEMENT_VALUE = "getElementValue";
    public static final String SET_ELEMENT_VALUE = "setElementValue";
    public static final String REMOVE_ELEMENT = "removeElement";
    public static final String SET_ATTRIBUTE_VALUE = "setAttributeValue";
    public static final String GET_ATTRIBUTE_VALUE = "getAttributeValue";
    public static final String REMOVE_ATTRIBUTE = "removeAttribute";

    public static final String UPDATE_ELEMENT_VALUE = "updateElementValue";
    /**
     * Holds the same name as SET_ELEMENT_VALUE; the generated indexed setter calls setElementValue
     * with the index as its first argument.
     */
    public static final String INSERT_ELEMENT_AT = "setElementValue";

    /**
     * Typed getters follow the pattern get, then Element or Attribute, then the value kind, then
     * Value, with one name per kind.
     */
    public static final String GET_ELEMENT_DATE_VALUE = "getElementDateValue";
    public static final String GET_ATTRIBUTE_DATE_VALUE = "getAttributeDateValue";

    public static final String GET_ELEMENT_BOOLEAN_VALUE = "getElementBooleanValue";
    public static final String GET_ELEMENT_INTEGER_VALUE = "getElementIntegerValue";

    public static final String GET_ELEMENT_FLOAT_VALUE = "getElementFloatValue";
    public static final String GET_ELEMENT_DOUBLE_VALUE = "getElementDoubleValue";
    public static final String GET_ELEMENT_LONG_VALUE = "getElementLongValue";
    public static final String GET_ELEMENT_SHORT_VALUE = "getElementShortValue";
    public static final String GET_ELEMENT_BYTE_VALUE = "getElementByteValue";

    public static final String GET_ATTRIBUTE_BOOLEAN_VALUE = "getAttributeBooleanValue";
    public static final String GET_ATTRIBUTE_INTEGER_VALUE = "getAttributeIntegerValue";

    public static final String GET_ATTRIBUTE_FLOAT_VALUE = "getAttributeFloatValue";
    public static final String GET_ATTRIBUTE_DOUBLE_VALUE = "getAttributeDoubleValue";
    public static final String GET_ATTRIBUTE_LONG_VALUE = "getAttributeLongValue";
    public static final String GET_ATTRIBUTE_SHORT_VALUE = "getAttributeShortValue";
    public static final String GET_ATTRIBUTE_BYTE_VALUE = "getAttributeByteValue";

}
