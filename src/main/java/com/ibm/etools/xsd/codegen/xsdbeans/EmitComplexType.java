package com.ibm.etools.xsd.codegen.xsdbeans;

import com.ibm.etools.xmlschema.XSDAttribute;
import com.ibm.etools.xmlschema.XSDAttributeGroup;
import com.ibm.etools.xmlschema.XSDAttributeGroupRef;
import com.ibm.etools.xmlschema.XSDAttributeRef;
import com.ibm.etools.xmlschema.XSDComplexContent;
import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDGroup;
import com.ibm.etools.xmlschema.XSDGroupScope;
import com.ibm.etools.xmlschema.XSDSimpleContent;
import com.ibm.etools.xmlschema.codegen.GenerateUtil;
import com.ibm.etools.xmlschema.codegen.XSDComplexTypeVisitor;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class generates the bean class for each Complex Type definition in the XSD
 * Whoever instantiates this class must also set the className/innerclassName
 */
public class EmitComplexType extends XSDComplexTypeVisitor {
  public static final String copyright = "(c) Copyright Example Vendor 2000, 2002.";
  public static final String FRAMEWORK = "com.ibm.etools.xmlschema.beans.*;";
  // Constants to note whether this complextype is inline, and must
  // become an inner class, or a new class to be handled by itself
  public static final int NEW_CLASS = 1;
  public static final int INNER_CLASS = 2;

  String className;
  String innerClassName;
  String myParentName; // Either the className , in the case of a new class
  // Or the classname.innername, in the case of an inner class
  StringBuffer sb = new StringBuffer();
  StringBuffer contentBuffer = new StringBuffer();
  StringBuffer constructorBuffer = new StringBuffer();
  // the mode is used to describe how this element will be generated
  // (either as a new class or an inner class).
  int mode = NEW_CLASS; // Assume we are creating a new class
  Hashtable attrList;

  // By default, make the extended class be the default, and change it
  // as appropriate if this class does have a base class
  String extendedClass = JavaBeanConstant.COMPLEX_TYPE_BASE;

  /**
   * Nothing is generated here. setClassName, and for INNER_CLASS also setInnerClassName, must be
   * called before process().
   */
  public EmitComplexType(XSDComplexType complexType, int mode) {
    super(complexType);
    attrList = new Hashtable();
    this.mode = mode;
  }

  public void setClassName(String inputClassname) {
    className = inputClassname;
  }

  public String getClassName() {
    return className;
  }

  public void setInnerClassName(String classname) {
    innerClassName = classname;
  }

  public String getParentClassName() {
    return myParentName;
  }

  protected void process() {
    if (mode == NEW_CLASS) {
      // Do something with the classname to convert it into a java class name
      className = GenerateUtil.convertToJavaIdentifier(className);
      myParentName = className;
    } else // An inner class version for anonymous types
    {
      myParentName = className + "." + innerClassName;
    }

    // visit fills contentBuffer and constructorBuffer and may replace extendedClass, so the class
    // header has to be written after it, not before.
    visit();

    if (mode == NEW_CLASS) {
      // Emit the class code for a new class
      emitClassBegin();
      // emitClassBegin also appends this class's own factory method to constructorBuffer, after
      // any factories already added from group scopes.
      sb.append(contentBuffer.toString());
      emitClassEnd();
    } else {
      emitInnerClassBegin();
      sb.append(contentBuffer.toString());
      emitInnerClassEnd();
    }
  }

  public void visitXSDAttribute(XSDAttribute attribute) {

    if (isAttributeUnique(attribute.getName())) {
      EmitAttribute emit = new EmitAttribute(attribute);
      contentBuffer.append(emit.toString());
    }
  }

  /**
   * Members are routed through visitXSDAttribute so the duplicate-name check also covers
   * attributes that come from groups.
   */
  public void visitXSDAttributeGroupRef(XSDAttributeGroupRef attributeGroupRef) {
    // In this case, we just unwrap the attributes, and treat them
    // as if they were found directly inside the complex type
    XSDAttributeGroup attrGrp = attributeGroupRef.getRefAttributeGroup();

    // Iterate around all of the attributes in the group
    Iterator iterator = attrGrp.getAttribute().iterator();

    while (iterator.hasNext()) {
      // Check what type of attribute struct
      Object object = iterator.next();
      if (object instanceof XSDAttribute) {
        XSDAttribute attribute = (XSDAttribute) object;
        visitXSDAttribute(attribute);
      } else if (object instanceof XSDAttributeRef) {
        // TODO Process attribute reference.
      }
    }
  }

  public void visitXSDGroup(XSDGroup group) {
  }

  public void visitXSDGroupScope(XSDGroupScope groupScope) {

    // Each group scope gets fresh, empty tables.
    Hashtable elementRefList = new Hashtable();
    Hashtable elementList = new Hashtable();

    EmitGroupScope emit = new EmitGroupScope(groupScope, this, elementList,
        elementRefList);

    contentBuffer.append(emit.toString());
    constructorBuffer.append(emit.getConstructor());
  }

  public void visitXSDSimpleContent(XSDSimpleContent simpleContent) {
    EmitSimpleComplex emit = new EmitSimpleComplex(simpleContent, this);
    contentBuffer.append(emit.toString());

    // A non-null base replaces the default ComplexType. If several contents report one, the last
    // visited wins.
    String base = emit.getBaseComplexType();
    if (base != null)
      extendedClass = base;
  }

  public void visitXSDComplexContent(XSDComplexContent complexContent) {
    EmitSimpleComplex emit = new EmitSimpleComplex(complexContent, this);
    contentBuffer.append(emit.toString());

    String base = emit.getBaseComplexType();
    if (base != null)
      extendedClass = base;
  }

  private void emitClassBegin() {
    sb.append("/**\n");
    sb.append("* This class represents the complex type <" + className + ">\n");
    sb.append("*/\n");
    extendedClass = GenerateUtil.convertToJavaIdentifier(extendedClass);
    sb.append("public class " + className + " extends "
        + extendedClass);
    sb.append("\n");
    sb.append("{\n");
    // create the constructor
    sb.append("  public " + className + "()\n");
    sb.append("  {\n");
    sb.append("  }\n\n");

    constructorBuffer.append(TypeHelper.generateFactoryComment(className,
        "elementName"));
    // For example, className "Address" yields "public Address createAddress(String elementName)",
    // which returns createDOMElementFromComplexType("Address",elementName).
    constructorBuffer.append("public " + className + " create" + className
        + "(String elementName)\n");
    constructorBuffer.append("{\n");
    constructorBuffer
        .append("return (" + className + ") " + JavaBeanConstant.CREATE_DOM_ELEMENT_FROM_COMPLEX_TYPE + "(" + "\""
            + className + "\"" + ",elementName);\n");
    constructorBuffer.append("}\n\n");
  }

  private void emitClassEnd() {
    sb.append("}");
  }

  private void emitInnerClassBegin() {
    sb.append("/**\n");
    sb.append("* This inner class represents the anonymous type <"
        + innerClassName + ">\n");
    sb.append("* within the complex type <" + className + ">\n");
    sb.append("*/\n");
    extendedClass = GenerateUtil.convertToJavaIdentifier(extendedClass);
    sb.append("  static public class " + innerClassName + " extends "
        + extendedClass + "\n");
    sb.append("  {\n");
    sb.append("    public " + innerClassName + "()\n");
    sb.append("    {\n");
    sb.append("    }\n");

    String qualifiedName = className + "." + innerClassName;
    // Do a buch of fun translation, to build a classname, and method name
    // which can then be used in the generic complextype handler
    String tempFullQualifiedName = className;
    // Builds the nested-class binary name and a method name from it. For example, className "a.B"
    // and innerClassName "C" give qualifiedName "a.B.C", forName "a$B$C" and methodName "a_B_C".
    tempFullQualifiedName = tempFullQualifiedName.replace('.', '$');
    String forName = tempFullQualifiedName + "$" + innerClassName;
    String methodName = forName.replace('$', '_');

    constructorBuffer.append("/**");
    constructorBuffer.append("\n");
    constructorBuffer
        .append("* Create the Java bean " + qualifiedName + " for the element\n");
    constructorBuffer.append("*   @param elementName The tag for the element\n");
    constructorBuffer
        .append("*   @return " + qualifiedName + " The Java bean representing this element\n");
    constructorBuffer.append("*/");
    constructorBuffer.append("\n");
    constructorBuffer.append("public " + qualifiedName + " create" + methodName
        + "(String elementName)\n");
    constructorBuffer.append("{\n");
    constructorBuffer
        .append("return (" + qualifiedName + ") " + JavaBeanConstant.CREATE_DOM_ELEMENT_FROM_COMPLEX_TYPE + "(" + "\""
            + forName + "\"" + ",elementName);\n");
    constructorBuffer.append("}\n\n");
  }

  private void emitInnerClassEnd() {
    // Closes only the inner class; the enclosing class is closed by its own generator.
    sb.append("  }\n");
  }

  /**
   * toString
   *
   *  Construct the java bean
   */
  public String toString() {
    return sb.toString();
  }

  public String getConstructor() {
    return constructorBuffer.toString();
  }

  /**
   * Only key presence matters; the stored Integer is never read. The first attribute with a given
   * name wins and later ones emit nothing. A null name makes Hashtable throw NullPointerException.
   */
  private boolean isAttributeUnique(String token) {
    // Check the hashtable to see if this attribute has been processed already
    // if so, then don't redundantly generate the get/set/remove methods
    if (attrList.get(token) == null) {
      attrList.put(token, new Integer(0));
      return true;
    } else
      return false;
  }

}
