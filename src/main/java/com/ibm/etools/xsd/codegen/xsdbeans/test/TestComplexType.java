/*
 * Generates Java source text for a test program that builds and prints a bean for one schema
 * complex type. The caller constructs it with a root flag and a mode, then sets the class name and
 * factory variable, and in INNER_CLASS mode the inner class name, before calling process(). While
 * visit() runs, the attribute, group scope and content callbacks append set statements to setter
 * and print statements to getter, and group scopes also add inner-class source. emitCreateMethod
 * and emitDumpMethod then wrap those buffers into create, init and print methods in outputBuffer.
 * They also record one call line each in initializeCall and printCall for callers to collect.
 */
package com.ibm.etools.xsd.codegen.xsdbeans.test;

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

import java.util.Iterator;

public class TestComplexType extends XSDComplexTypeVisitor
{
  public final static String copyright = "(c) Copyright Example Vendor 2000, 2002.";

  /**
   * NEW_CLASS turns className into a Java identifier and uses it as the bean name; INNER_CLASS
   * names the bean outer.inner.
   */
  static public final int NEW_CLASS = 1;
  static public final int INNER_CLASS = 2;
 
  /**
   * getter collects print statements and setter collects set statements; both are filled only
   * during visit() and are copied by the emit methods, so they must be complete before emission.
   */
  StringBuffer getter = new StringBuffer(); 
  StringBuffer setter = new StringBuffer();
  StringBuffer innerClassBuffer = new StringBuffer();
  StringBuffer initializeCall = new StringBuffer();
  StringBuffer printCall = new StringBuffer();
  StringBuffer outputBuffer = new StringBuffer();
  String className;
  String innerClassName;
  String variableName; 
  String factoryVariable;
  String myParentName;
  String factoryMethodName;
  boolean isRoot;
  int mode;

  public TestComplexType(XSDComplexType complexType, boolean isRoot, int mode)
  {
    super(complexType);
    this.isRoot = isRoot;
    this.mode = mode;
  }

  /**
   * className must already be set. In INNER_CLASS mode myParentName is built from the outer
   * className before setClassName overwrites it, so outer "Order" with inner "item" gives
   * "Order.item" and className "item"; variableName comes from the final className.
   */
  void process() {
    if (mode == NEW_CLASS) {
      className = GenerateUtil.convertToJavaIdentifier(className);
      myParentName = className;
    }
    else {
      myParentName = className + "." + innerClassName;
      setClassName(innerClassName);
    }
    variableName = GenerateUtil.instanceVariableName(className);
    // Must run before the emit methods, which copy the buffers that visiting fills.
    visit();
    emitCreateMethod();
    emitDumpMethod();
    // Inner class source goes after both generated methods of this type. The inner classes of a
    // named type are written once, by the generator of the type itself.
    String typeName = getXSDComplexType().getName();
    // An anonymous type has a null name and always writes its inner classes; a named type "PO"
    // reached with className "PO" writes them, but reached under another class name it does not.
    if (typeName == null || GenerateUtil.convertToJavaIdentifier(typeName).equals(className))
      outputBuffer.append(innerClassBuffer.toString());
  }

  public void setFactoryVariable(String factoryVariable)
  {
    this.factoryVariable = factoryVariable;
  }  

  public String getParentName() {
    return myParentName;
  }

  public String getFactoryVariable()
  {
    return factoryVariable;
  }


  public void setClassName(String inputClassname) {
    className = inputClassname;
  }

  public String getClassName()
  {
    return className;
  }

  public void setInnerClassName(String name) {
    innerClassName = name;
  }

  public String getVariableName() {
    return variableName;
  }
 
  /**
   * Attribute code uses the bean variable as the object whose attribute is set and printed.
   */
  public void visitXSDAttribute(XSDAttribute attribute) {
    TestAttribute test = new TestAttribute(attribute,variableName);
    getter.append(test.getMethod());
    setter.append(test.setMethod());
  }
  /**
   * Attributes of a referenced group are expanded inline as if declared here, so they land in the
   * same buffers.
   */
  public void visitXSDAttributeGroupRef(XSDAttributeGroupRef attributeGroupRef) {
    XSDAttributeGroup attrGrp = attributeGroupRef.getRefAttributeGroup(); 
    Iterator  iterator = attrGrp.getAttribute().iterator();
    while (iterator.hasNext()) {
      Object object = iterator.next();
      if (object instanceof XSDAttribute) {
         XSDAttribute attribute = (XSDAttribute) object;
         visitXSDAttribute(attribute);
      } else if (object instanceof XSDAttributeRef) {
        // Attribute references produce no code
      }          
    }        
  }

  /**
   * A bare group produces no code here.
   */
  public void visitXSDGroup(XSDGroup group) {
  }

  /**
   * Hands this visitor to the group scope generator; its set and print code join the buffers, and
   * its inner-class source is held until process() appends it after the methods.
   */
  public void visitXSDGroupScope(XSDGroupScope groupScope) {
      TestGroupScope test = new TestGroupScope(groupScope,this);
      getter.append(test.getMethod());
      setter.append(test.setMethod());
      innerClassBuffer.append(test.getInnerClassBuffer());
  }
  public void visitXSDSimpleContent(XSDSimpleContent simpleContent) {
       TestSimpleComplex test = new TestSimpleComplex(simpleContent,this);
       getter.append(test.getMethod());
       setter.append(test.setMethod());
  }
  public void visitXSDComplexContent(XSDComplexContent complexContent) {
      TestSimpleComplex test = new TestSimpleComplex(complexContent,this);
      getter.append(test.getMethod());
      setter.append(test.setMethod());
  }

  /**
   * Holds one call line per emitCreateMethod run, such as "createPO();" for a root.
   */
  public String getInitalizeCalls() {
    return initializeCall.toString();
  }
  
  public String getPrintCalls() {
     return printCall.toString();
  }

  public String toString() {
    return outputBuffer.toString();
  }
  public String getFactoryMethodName() {
    return factoryMethodName;
  }

 

  /**
   * Dots become underscores so inner beans get valid method names: "Order.item" yields
   * factoryMethodName "Order_item" and method "createOrder_item". The root gets a no-argument
   * method whose body is the set statements; any other type gets a method that takes the tag name,
   * creates the bean through the factory and returns the init method's result, followed by that
   * init method.
   */
  private void emitCreateMethod() {
	// Replace the . with _ for inner classes
	factoryMethodName = myParentName.replace('.','_');
	String methodName = "create" + factoryMethodName;
	if (isRoot) {
	  String comment = 
	  "/**\n*" + " Create the root element in the document\n" + "*/\n";
      outputBuffer.append(comment);
      outputBuffer.append("void " + methodName + "()\n");
      outputBuffer.append("{\n");
      outputBuffer.append(setter.toString());
      outputBuffer.append("}\n\n");
    }
    else {
      String comment =
            "/**\n" +
            "* Create the Java bean " + myParentName + "\n" +
            "*  " + " @param name The element tag name\n" + 
            "*  " + " @return " + myParentName  + " The Java bean for this element\n" +
            "*/" +"\n";
      outputBuffer.append(comment);
      outputBuffer.append( myParentName + " "+  methodName + "(String name)\n") ;
      outputBuffer.append("{\n");

      // factoryVariable must be set before process(), since its text is spliced into the generated
      // factory call.
      outputBuffer.append(myParentName + " " + variableName 
                                       +  " = " + factoryVariable   +
                                                   ".create" + factoryMethodName +
                                                   "(name);\n");
      outputBuffer.append("\nreturn init" + className + "(" + variableName + ")" + ";\n");
      outputBuffer.append("}\n\n");
      outputBuffer.append(emitInitMethod().toString());
    }
    // The recorded line keeps the parameter declaration for non-root types, so it is signature
    // text rather than a ready call.
    initializeCall.append( methodName + (isRoot ? "()" : "(String name)") + ";\n");
  }


  /**
   * The init method receives the bean, runs the same set statements the root method uses, and
   * returns the bean so the create method can return it directly.
   */
  private StringBuffer emitInitMethod() {
    StringBuffer initMethod = new StringBuffer();
    String comment =
    "/**\n" + "* Set the children (element or attribute) values in the element that is \n" + 
    "* represented by the Java bean\n" + 
    "*   @param " + myParentName + " The Java bean\n" +
    "*   @return " + myParentName + " The Java bean\n" +
    "*/" +"\n";
    initMethod.append(comment);
    initMethod.append(myParentName + " init" + className + "(" + myParentName + " " + variableName + ")" +
               "\n");
    initMethod.append("{\n");
    initMethod.append(setter.toString());
    initMethod.append("\nreturn " + variableName + ";\n");
    initMethod.append("}\n\n");
    return initMethod;
  }

  /**
   * Must run after emitCreateMethod, which sets factoryMethodName. The root print method takes no
   * arguments; others take the bean, and the signature text is also recorded in printCall.
   */
  private void emitDumpMethod() {
	String methodName = getFactoryMethodName();
    if (isRoot) {
      String comment = 
      "/**\n" + "* Print the content of the root element\n" + "*/\n";
      outputBuffer.append(comment);
      methodName = "print"  +  methodName + "()";
    }
    else {
      String comment = 
      "/**\n" + "* Print the element represented by the Java bean " + myParentName + "\n" + "*/" +
      "\n";
      outputBuffer.append(comment);
      methodName = "print"  +  methodName + "(" + myParentName + " " + variableName + ")";
    }

    outputBuffer.append("void " + methodName + "\n");
    outputBuffer.append("{\n");
    outputBuffer.append(getter.toString());
    outputBuffer.append("}\n\n");
    printCall.append( methodName  + ";\n");
  }
}
