package com.ibm.etools.xsd.codegen.xsdbeans;

import com.ibm.etools.xmlschema.XSDBuiltInType;
import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDElement;
import com.ibm.etools.xmlschema.XSDElementContent;
import com.ibm.etools.xmlschema.XSDGroupScope;
import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.XSDType;
import com.ibm.etools.xmlschema.codegen.GenerateUtil;

public class EmitElement extends TypeHelper {
  public static final String copyright = "(c) Copyright Example Vendor 2000, 2002.";

  XSDElement element;

  XSDComplexType container;

  XSDGroupScope groupScope;

  StringBuffer sb = new StringBuffer();

  StringBuffer constructorBuffer = new StringBuffer();

  private String forClassName;

  String callerClassName;

  String qualifiedElementName;

  /**
   *  Creates a generator for a XSDElement.
   *  @param container is the schema Complex Type holding the element.
   */
  public EmitElement(XSDGroupScope gs, XSDComplexType container,
      XSDElement element) {
    this.element = element;

    this.container = container;
    groupScope = gs;
  }

  /**
   *  Sets the Java class name that is generating this member. Used
   *  for generating inner classes of anonymous types
   */
  void setCallerClassName(String name) {
    callerClassName = name;
  }

  String getCallerClassName() {
    return callerClassName;
  }

  /**
   *  Create set/get/remove methods, indexed ones if the element is unbounded
   */
  void process() {
    String elementname = GenerateUtil
        .convertToJavaIdentifier(element.getName());
    String upperElementname = GenerateUtil.firstCharToUpper(elementname);
    qualifiedElementName = element.getName();
    // Must run before any method is emitted. It resets and may set forClassName and isObject, and
    // for an anonymous complex type it appends the inner class source to sb ahead of the
    // accessors.
    String elementType = getElementType();

    // Nothing is appended to either buffer when no type can be resolved.
    if (elementType == null) {
      System.out.println("**** Element::"+"still to handle **** " +
          container.getName() + " " + element.getName());
      return;
    }

    // minOccurs is ignored: its default is 1
    String maxOccurs = element.getContent().getMaxOccurs();

    String gsMaxOccurs = groupScope.getMaxOccurs();

    // we will treat this as a collection if the maxOccurs on groupscope is
    // unbounded.
    if (((maxOccurs != null) && maxOccurs.equals("unbounded"))
        || ((gsMaxOccurs != null) && gsMaxOccurs.equals("unbounded"))) {
      // emit the get/set with index method
      emitSetIndexMethods(elementname, upperElementname, elementType);
      emitGetIndexMethods(elementname, upperElementname, elementType);
      emitRemoveIndexMethods(elementname, upperElementname, elementType);
    } else {
      // emit the get/set method
      emitSetMethod(elementname, upperElementname, elementType);
      emitGetMethod(elementname, upperElementname, elementType);
      emitRemoveMethod(elementname, upperElementname, elementType);
    }

  }

  public String toString() {
    return sb.toString();
  }

  public String getConstructor() {
    return constructorBuffer.toString();
  }

  private void emitRemoveMethod(String elementname, String upperElementname,
      String elementType) {
    sb.append("  public boolean remove" + upperElementname + "()\n");
    sb.append("  {\n");
    sb.append(" return " + JavaBeanConstant.REMOVE_ELEMENT + "(" + "\"" + qualifiedElementName + "\"" + ");\n");
    sb.append("  }\n\n");
  }

  private void emitSetMethod(String elementname, String upperElementname,
      String elementType) {

    // setAddress2(Address2 address2)
    // setElementValue(elementName,value)
    sb.append("  public void set" + upperElementname + "(" + elementType + " "
        + elementname + ")\n");
    sb.append("  {\n");
    sb.append("setElementValue(" + "\"" + qualifiedElementName + "\"" + ", "
        + elementname + ");\n");
    sb.append("  }\n\n");
  }

  private void emitSetIndexMethods(String elementname,
      String upperElementname, String elementType) {
    // TODO Still need to handle the maxCount in groupScope, as well as the
    // Schema structure such as sequence and choice

    sb.append("  public void set" + upperElementname + "(int index, "
        + elementType + " " + elementname + ")\n");
    sb.append("  {\n");
    sb.append("setElementValue(index, \"" + qualifiedElementName + "\", " + elementname
        + ");\n");
    sb.append("  }\n\n");
  }

  private String getClassName(String elementType) {
    String className = getInnerForClassName();
    if (className == null)
      className = elementType;

    className = ", \"" + className + "\"";
    return className;
  }

  private void emitGetMethod(String elementname, String upperElementname,
      String elementType) {
    sb.append("  public " + elementType + " get" + upperElementname + "()\n");
    sb.append("  {\n");
    if (isObject()) {

      sb.append("    return (" + elementType + ") "
          + JavaBeanConstant.GET_ELEMENT_VALUE + "(" + "\""
          + qualifiedElementName + "\"" + getClassName(elementType) + ");\n");
    } else {
      sb.append(checkType(qualifiedElementName, elementType, true, ""));
    }
    sb.append("  }\n\n");
  }

  private void emitRemoveIndexMethods(String elementname,
      String upperElementname, String elementType) {
    // TODO Still need to handle the minCount in groupScope, as well as the
    // Schema structure such as sequence and choice

    sb.append("  public boolean remove" + upperElementname
        + "(int index)\n");
    sb.append("{\n");
    sb.append(" return " + JavaBeanConstant.REMOVE_ELEMENT + "(index, \"" + qualifiedElementName + "\""
        + ");\n");
    sb.append("}\n\n");
  }

  private void emitGetIndexMethods(String elementname,
      String upperElementname, String elementType) {
    // TODO Still need to handle the maxCount in groupScope, as well as the
    // Schema structure such as sequence and choice
    sb.append("  public " + elementType + " get" + upperElementname
        + "(int index)\n");
    sb.append("  {\n");

    if (isObject()) {
      sb.append("    return (" + elementType + ") "
          + JavaBeanConstant.GET_ELEMENT_VALUE + "(" + "\""
          + qualifiedElementName + "\"" + getClassName(elementType) + ", index"
          + ");\n");
    }

    else {
      // Appended inside the generated call so the runtime lookup receives the index.
      String indexString = ", index";
      sb.append(checkType(qualifiedElementName, elementType, true, indexString));
    }
    sb.append("  }\n\n");

    // accessor for the number of occurrences of the element
    sb.append("public int get" + upperElementname
        + "Count()\n");
    sb.append("{\n");
    sb.append("return " + "sizeOfElement" + "(\"" + qualifiedElementName + "\"" + ");\n");
    sb.append("  }\n\n");
  }

  /**
   *  Calculate the data type of the XSDElement.
   */
  private String getElementType() {
    String typeStr = null;
    int kind;

    XSDElementContent ec = element.getContent();
    XSDType xsdType = ec.getReferencedType();

    // Cleared on every computation so getClassName falls back to the element type unless this call
    // finds an anonymous complex type.
    setInnerForClassName(null);

    if (xsdType != null) {
      if ((xsdType instanceof XSDSimpleType)
          || (xsdType instanceof XSDComplexType)) {
        typeStr = getTypeString(xsdType);
      } else {
        // Any referenced type that is neither simple nor complex must be a built-in type. Its kind
        // indexes dataTypeMap, whose column 1 holds the Java type name.
        kind = ((XSDBuiltInType) xsdType).getKind().getValue();
        typeStr = SchemaTypesToJava.dataTypeMap[kind][1];
      }
      typeStr = GenerateUtil.convertToJavaIdentifier(typeStr);
    } else {
      // must be an anonymous type
      xsdType = ec.getType();
      if (xsdType instanceof XSDComplexType) {
        EmitComplexType emit = new EmitComplexType((XSDComplexType) xsdType,
            EmitComplexType.INNER_CLASS);

        // We must use the current classname as the classname for this inner class
        String innerName = GenerateUtil.convertToJavaIdentifier(element.getName());
        emit.setClassName(getCallerClassName());
        emit.setInnerClassName(innerName);
        emit.process();
        sb.append(emit.toString());
        constructorBuffer.append(emit.getConstructor());

        // For example, caller class "Order" and element "item" give the Java type "Order.item" and
        // the lookup name "Order$item". The converted element name is used, matching the inner
        // class name set above.
        typeStr = getCallerClassName() + "." + innerName;
        // Do a buch of fun translation, to build a classname, and method name
        // which can then be used in the generic complextype handler
        String tempFullQualifiedName = getCallerClassName();
        tempFullQualifiedName = tempFullQualifiedName.replace('.', '$');
        String forName = tempFullQualifiedName + "$" + innerName;
        setInnerForClassName(forName);
        // Forces the cast-based getters, so getClassName passes the $-form name instead of the
        // type name.
        setIsObject(true);
      } else if (xsdType instanceof XSDSimpleType) {
        kind = ((XSDSimpleType) xsdType).typetoInt();
        typeStr = SchemaTypesToJava.dataTypeMap[kind][1];
      }
    }
    return typeStr;
  }

  private void setInnerForClassName(String name) {
    forClassName = name;
  }

  private String getInnerForClassName() {
    return forClassName;
  }

}
