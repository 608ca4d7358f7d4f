/*
 * Generates the Java class text for one global schema element, plus a separate factory-method text
 * that getConstructor returns. The constructor converts the element name to a class name and
 * inspects the element's content. A named type yields a small class extending either SimpleType or
 * the converted type name. An inline complex or simple type is handed to EmitComplexType or
 * EmitSimpleType, whose class and factory text are copied into this object's two buffers.
 */
package com.ibm.etools.xsd.codegen.xsdbeans;

import com.ibm.etools.xmlschema.XSDBuiltInType;
import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDElementContent;
import com.ibm.etools.xmlschema.XSDGlobalElement;
import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.XSDType;
import com.ibm.etools.xmlschema.codegen.GenerateUtil;

/*
 * This class maps a XSD element into a Java Class
 *
 */

public class EmitGlobalElement extends TypeHelper {
    public static final String copyright = "(c) Copyright IBM Corporation 2000, 2002.";
    XSDGlobalElement gloElement;
    String className;
    StringBuffer sb = new StringBuffer();
    StringBuffer constructorBuffer = new StringBuffer();
    /**
     * Stays SimpleType unless isObject reports the referenced type as an object type, in which
     * case the generated class extends that type's converted name.
     */
    String extendedClass = JavaBeanConstant.SIMPLE_TYPE_BASE; // Default
    /**
     * True for user simple types and built-in types; it chooses which DOM creation call the
     * factory method emits.
     */
    boolean isSimpleType;

    public EmitGlobalElement(XSDGlobalElement gloElement) {
        super();
        this.gloElement = gloElement;
        this.className = GenerateUtil.convertToJavaIdentifier(gloElement.getName());
        XSDElementContent ec = gloElement.getContent();
        getElementType(ec);
    }

    void getElementType(XSDElementContent ec) {

        XSDType xsdType = ec.getReferencedType();

        if (xsdType != null) {
            setSimpleTypeFlag(xsdType);
            String typeStr = getTypeString(xsdType);

            if (isObject()) {
                extendedClass = GenerateUtil.convertToJavaIdentifier(typeStr);
            }
            generateGlobalElementClassDefinition();

        } else {
            //  Nested simple or complex type, get the type
            xsdType = ec.getType();
            // The flag is also set here, but only emitClassBegin reads it, and that runs only on
            // the named-type branch, so here it has no effect on the output.
            setSimpleTypeFlag(xsdType);

            // An inline type that is neither complex nor simple produces no class and no factory
            // method.
            if (xsdType instanceof XSDComplexType) {
                EmitComplexType emit = new EmitComplexType((XSDComplexType) xsdType, EmitComplexType.NEW_CLASS);
                // The raw schema name is passed here, not className.
                emit.setClassName(gloElement.getName());
                emit.process();
                sb.append(emit.toString());
                constructorBuffer.append(emit.getConstructor());
            } else if (xsdType instanceof XSDSimpleType) {
                XSDSimpleType st = (XSDSimpleType) xsdType;
                EmitSimpleType emit = new EmitSimpleType(st);
                emit.setClassName(gloElement.getName());
                emit.process();
                sb.append(emit.toString());
                constructorBuffer.append(emit.getConstructor());
            }

        }
    }

    /**
     * A null type, like a complex type, clears the flag.
     */
    private void setSimpleTypeFlag(XSDType xsdType) {
        if ((xsdType instanceof XSDSimpleType) || (xsdType instanceof XSDBuiltInType)) {
            isSimpleType = true;
        } else {
            isSimpleType = false;
        }

    }

    public String getClassName() {
        return className;

    }

    private void generateGlobalElementClassDefinition() {
        emitClassBegin(className);
        emitClassEnd();
    }

    private void emitClassBegin(String name) {
        sb.append("/**\n");
        sb.append("* This class represents the global element <" + name + ">\n");
        sb.append("*/\n");

        sb.append("public class " + name + " extends " + extendedClass);

        sb.append("\n");
        sb.append("{\n");
        sb.append("  public " + name + "()\n");
        sb.append("  {\n");
        sb.append("  }\n\n");

        // Example: for a simple element whose class name is Order, the factory body becomes return
        // (Order) createDOMElementFromSimpleType("Order",elementName); a complex one uses
        // createDOMElementFromComplexType instead.
        constructorBuffer.append(generateFactoryComment(className, "elementName"));
        constructorBuffer.append("public " + className + " create" + className + "(String elementName)\n");
        constructorBuffer.append("{\n");

        String createMethod = JavaBeanConstant.CREATE_DOM_ELEMENT_FROM_COMPLEX_TYPE;
        if (isSimpleType) {
            createMethod = JavaBeanConstant.CREATE_DOM_ELEMENT_FROM_SIMPLE_TYPE;
        }
        constructorBuffer.append("return (" + className + ") " + createMethod + "(\"" + className + "\",elementName);\n");
        constructorBuffer.append("}\n\n");

    }

    private void emitClassEnd() {
        sb.append("}");
    }

    public String toString() {
        return sb.toString();
    }

    /**
     * Factory text is kept apart from the class text and returned separately from toString.
     */
    public String getConstructor() {
        return constructorBuffer.toString();
    }

}
