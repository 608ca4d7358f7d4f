/*
 * Generates the Java source text for the accessor methods a bean class uses to reach a reference
 * to a global element. The constructor runs process at once. process resolves the referenced
 * element's Java type and then chooses between single-value and indexed get, set and remove
 * methods. All of them are appended to one buffer that toString returns. The type lookup may set
 * the isObject flag inherited from TypeHelper, and the get emitters read that flag afterwards, so
 * the lookup must run before any get method is emitted.
 */
package com.ibm.etools.xsd.codegen.xsdbeans;

import com.ibm.etools.xmlschema.XSDBuiltInType;
import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDElementContent;
import com.ibm.etools.xmlschema.XSDElementRef;
import com.ibm.etools.xmlschema.XSDGlobalElement;
import com.ibm.etools.xmlschema.XSDGroupScope;
import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.XSDType;
import com.ibm.etools.xmlschema.codegen.GenerateUtil;

/*
 * This class maps the reference to a global element into a Java Class type
 *
 */

public class EmitElementRef extends TypeHelper {
    public static final String copyright = "(c) Copyright IBM Corporation 2000, 2002.";
    XSDElementRef elementRef;
    /**
     * Accumulates the generated method text; each emit method only appends, so running process a
     * second time would duplicate every method.
     */
    StringBuffer sb = new StringBuffer();
    /**
     * The schema name of the global element, kept unconverted because the generated code passes it
     * as a string literal to the runtime lookups; refElement is its Java identifier form.
     */
    String qualifiedElementName;
    XSDGroupScope groupScope;

    public EmitElementRef(XSDGroupScope gs, XSDElementRef elementRef) {
        super();
        this.elementRef = elementRef;
        this.groupScope = gs;
        process();
    }

    void process() {
        // Get the type. If simple, get the XSD built-in type then map into
        // a Java Type
        String globalElementName = elementRef.getReferencedElement().getName();
        String refElement = GenerateUtil.convertToJavaIdentifier(globalElementName);
        String upperRefElement = GenerateUtil.firstCharToUpper(refElement);
        // Must be set before the emit calls below, since each of them embeds this field in the
        // generated code.
        qualifiedElementName = globalElementName;
        String elementType = getElementType(elementRef.getReferencedElement());

        // This happens for an inline complex or simple type, or when no type is found. The
        // element's converted name is then reused as the parameter and return type of every
        // generated method.
        if (elementType == null) {
            elementType = refElement;
        }

        // Either the reference itself or its enclosing group scope being unbounded is enough. A
        // reference with maxOccurs 1 inside a scope with maxOccurs unbounded still gets the
        // indexed methods and the Count method. Any other value, including null or a numeric bound
        // above one, takes the single-occurrence branch.
        String maxOccur = elementRef.getMaxOccurs();
        String gsMaxOccur = groupScope.getMaxOccurs();
        // We generate get/set methods with integer parms if the maxOccurs == unbounded
        if ((maxOccur != null && maxOccur.equals("unbounded")) || (gsMaxOccur != null && gsMaxOccur.equals("unbounded"))) {
            // Process the index methods (e.g., for multiple occurrences)
            emitSetIndexMethod(refElement, upperRefElement, elementType);
            emitGetIndexMethod(refElement, upperRefElement, elementType);
            emitRemoveIndexMethod(refElement, upperRefElement, elementType);

        } else {
            // load single occurrence logic
            emitSetMethod(refElement, upperRefElement, elementType);
            emitGetMethod(refElement, upperRefElement, elementType);
            emitRemoveMethod(refElement, upperRefElement, elementType);

        }

    }

    /**
	 * We need to determine what is the XSD content and then get the
	 * Java data type/class
	 * @param globalElement
	 * @return String that is the type of the Java class
	 */
    private String getElementType(XSDGlobalElement globalElement) {
        // Stays null for an inline complex or simple type, which tells process to use the element
        // name as the type instead.
        String typeStr = null;
        XSDElementContent ec = globalElement.getContent();
        XSDType xsdType = ec.getReferencedType();

        // A non-null referenced type means the element names its type; null means the type is
        // declared inline in the element content.
        if (xsdType != null) {
            if ((xsdType instanceof XSDSimpleType) || (xsdType instanceof XSDComplexType)) {
                typeStr = getTypeString(xsdType);
            } else // It is a built-in type
            {
                // A referenced type that is neither simple nor complex is cast to a built-in type.
                // Its kind value indexes dataTypeMap, and column 1 of that row gives the Java type
                // name.
                int baseKind = ((XSDBuiltInType) xsdType).getKind().getValue();
                typeStr = SchemaTypesToJava.dataTypeMap[baseKind][1]; // the Java type
            }
            typeStr = GenerateUtil.convertToJavaIdentifier(typeStr);

        } else {
            //  Nested simple or complex type
            xsdType = ec.getType();

            if (xsdType != null) {
                if ((xsdType instanceof XSDComplexType) || (xsdType instanceof XSDSimpleType)) {
                    // Inline user types have no name of their own, so only the flag is set and
                    // typeStr stays null. The get emitters then produce a cast of the generic
                    // getElementValue result instead of a typed accessor.
                    setIsObject(true);
                } else {
                    int baseKind = ((XSDBuiltInType) xsdType).getKind().getValue();
                    typeStr = SchemaTypesToJava.dataTypeMap[baseKind][1]; // the java type

                }

            }

        }

        return typeStr;
    }

    /**
	 * Emit the remove method
	 * @param refElement
	 * @param upperRefElement
	 */
    void emitRemoveMethod(String refElement, String upperRefElement, String elementType) {
        sb.append("public boolean remove" + upperRefElement + "()\n");

        sb.append("{\n");
        sb.append("return removeElement(\"" + qualifiedElementName + "\");\n");

        sb.append("}\n\n");
    }

    /**
	 * Emit the set method
	 * @param refElement
	 * @param upperRefElement
	 */
    void emitSetMethod(String refElement, String upperRefElement, String elementType) {
        sb.append("public void set" + upperRefElement + "(" + elementType + " " + refElement + ")\n");

        sb.append("{\n");

        sb.append("setElementValue(\"" + qualifiedElementName + "\", " + refElement + ");\n");

        sb.append("}\n\n");

    }

    /**
     * Indexed counterpart of emitSetMethod; the generated call passes the index first, before the
     * element name and the value.
     */
    void emitSetIndexMethod(String refElement, String upperRefElement, String elementType) {
        sb.append("public void set" + upperRefElement + "(int index, " + elementType + " " + refElement + ")\n");

        sb.append("{\n");
        sb.append("setElementValue(index, \"" + qualifiedElementName + "\", " + refElement + ");\n");

        sb.append("}\n\n");

    }

    void emitRemoveIndexMethod(String refElement, String upperRefElement, String elementType) {
        sb.append("public boolean remove" + upperRefElement + "(int index)\n");
        sb.append("{\n");
        sb.append(" return removeElement(index, \"" + qualifiedElementName + "\");\n");
        sb.append("}\n\n");
    }

    void emitGetIndexMethod(String refElement, String upperRefElement, String elementType) {
        sb.append("  public " + elementType + " get" + upperRefElement + "(int index)\n");

        sb.append("  {\n");

        // Object-typed elements are read through the generic getElementValue with the type name
        // and index, then cast. Other types are delegated to checkType, with ", index" passed as
        // the text appended to the generated argument list.
        if (isObject()) {
            sb.append("    return (" + elementType + ") " + JavaBeanConstant.GET_ELEMENT_VALUE + "(\"" + qualifiedElementName + "\", \"" + elementType + "\", index);\n");
        } else {
            String indexString = ", index";
            sb.append(checkType(qualifiedElementName, elementType, true, indexString));
        }

        sb.append("  }\n\n");

        // Build the array method
        sb.append("  public int get" + upperRefElement + "Count()\n");
        sb.append("  {\n");
        sb.append("    return sizeOfElement(\"" + qualifiedElementName + "\");\n");
        sb.append("  }\n\n");

    }

    void emitGetMethod(String refElement, String upperRefElement, String elementType) {
        sb.append("  public " + elementType + " get" + upperRefElement + "()\n");

        sb.append("  {\n");
        if (isObject()) {
            sb.append("    return (" + elementType + ") " + JavaBeanConstant.GET_ELEMENT_VALUE + "(\"" + qualifiedElementName + "\", \"" + elementType + "\");\n");
        } else {
            sb.append(checkType(qualifiedElementName, elementType, true, ""));
        }

        sb.append("  }\n\n");

    }

    /**
     * Returns every method generated during construction.
     */
    public String toString() {
        return sb.toString();
    }

}
