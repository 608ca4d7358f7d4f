/*
 * Generates an empty Java class for a simple type that extends SimpleType, together with
 * factory-method text, each in its own buffer. Callers must call setClassName before process,
 * because process converts the stored name into a Java identifier and every emitted line uses it.
 */
package com.ibm.etools.xsd.codegen.xsdbeans;

import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.codegen.GenerateUtil;

/*
 * This class maps a XSDSimpleType into a Java Class
 *
 */

public class EmitSimpleType {
    public static final String copyright = "(c) Copyright IBM Corporation 2000, 2002.";
    XSDSimpleType simpleType;
    String className;
    StringBuffer sb = new StringBuffer();
    StringBuffer constructorBuffer = new StringBuffer();

    public EmitSimpleType(XSDSimpleType simpleType) {
        super();
        this.simpleType = simpleType;
    }

    public void setClassName(String inputClassname) {
        this.className = inputClassname;
    }

    public String getClassName() {
        return className;

    }

    void process() {

        // Converted in place, so getClassName returns the Java identifier only after process has
        // run.
        className = GenerateUtil.convertToJavaIdentifier(className);
        emitClassBegin();
        emitClassEnd();

    }

    public String toString() {
        return sb.toString();

    }

    public String getConstructor() {
        return constructorBuffer.toString();
    }

    private void emitClassBegin() {
        sb.append("/**\n");
        sb.append("* This class represents the simple type <" + className + ">\n");
        sb.append("*/\n");

        sb.append("public class " + className + " extends " + JavaBeanConstant.SIMPLE_TYPE_BASE);

        sb.append("\n");
        sb.append("{\n");
        sb.append("  public " + className + "()\n");
        sb.append("  {\n");
        sb.append("  }\n\n");

        // For a class named Address this emits public Address createAddress(String elementName),
        // returning (Address) createDOMElementFromSimpleType("Address",elementName).
        constructorBuffer.append(TypeHelper.generateFactoryComment(className, "elementName"));
        constructorBuffer.append("public " + className + " create" + className + "(String elementName)\n");
        constructorBuffer.append("{\n");
        constructorBuffer.append("return (" + className + ") " + JavaBeanConstant.CREATE_DOM_ELEMENT_FROM_SIMPLE_TYPE + "(\"" + className + "\",elementName);\n");
        constructorBuffer.append("}\n\n");
    }

    private void emitClassEnd() {
        sb.append("}");
    }

}
