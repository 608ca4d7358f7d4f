/*
 * Generates the test source for one top-level element, all during construction, so toString()
 * returns it right after the constructor. A named simple or built-in type yields an init method
 * that stores a value and a print method that prints it. Any complex type, named or anonymous, is
 * handed to TestComplexType in NEW_CLASS mode under the element's name, and an anonymous simple
 * type goes to TestSimpleType. Each generator's text is appended to sb.
 */
package com.ibm.etools.xsd.codegen.xsdbeans.test;

import com.ibm.etools.xmlschema.XSDBuiltInType;
import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDElementContent;
import com.ibm.etools.xmlschema.XSDGlobalElement;
import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.XSDType;
import com.ibm.etools.xmlschema.codegen.GenerateUtil;
import com.ibm.etools.xsd.codegen.xsdbeans.JavaBeanConstant;

public class TestGlobalElement extends TypeHelper
{
  public final static String copyright = "(c) Copyright Example Vendor 2000, 2002.";

  String factoryVariable;
  boolean isRoot;
  XSDGlobalElement gloElement;
  StringBuffer sb = new StringBuffer();

  public TestGlobalElement(XSDGlobalElement gloElement, String factoryVariable, boolean isRoot)
  {
    this.gloElement = gloElement;
    this.factoryVariable = factoryVariable;
    this.isRoot = isRoot;
    XSDElementContent ec = gloElement.getContent();
    getElementType(ec);
  }

 void getElementType(XSDElementContent ec)
  {
      XSDType xsdType = ec.getReferencedType();
      if (xsdType != null) {
         if (xsdType instanceof XSDSimpleType || xsdType instanceof XSDBuiltInType) {
               emitInitCallForSimpleType(gloElement.getName(),(computeBuiltInValue(xsdType,gloElement.getName())));
         }
        else if ((xsdType instanceof XSDComplexType) ) {
               // The class name is the element name even for a named type, so the generated
               // methods are named after the element; the type's inner classes are then written
               // only if its converted name matches.
               TestComplexType test = new TestComplexType((XSDComplexType) xsdType,isRoot,TestComplexType.NEW_CLASS);
               test.setClassName(gloElement.getName());
               test.setFactoryVariable(factoryVariable);
               test.process();
               sb.append(test.toString());
        }
      }
      else {  // Anonymous
          xsdType = ec.getType();
          if (xsdType instanceof XSDComplexType) {
            TestComplexType test = new TestComplexType((XSDComplexType) xsdType,isRoot,TestComplexType.NEW_CLASS);
            test.setClassName(gloElement.getName());
            test.setFactoryVariable(factoryVariable);
            test.process();
            sb.append(test.toString());

          }
          else if (xsdType instanceof XSDSimpleType)  {
             XSDSimpleType simpleType = (XSDSimpleType) xsdType;
             // Reuses the NEW_CLASS constant of TestComplexType for the mode.
             TestSimpleType test = new TestSimpleType(simpleType,isRoot,TestComplexType.NEW_CLASS);
             test.setGenerateAsElement(true);
             test.setClassName(gloElement.getName());
             test.setFactoryVariable(factoryVariable);
             test.process();
             sb.append(test.toString());
  
          }
      }
  }
  
 public String toString() {
   return sb.toString();
 }

 /**
  * value is the literal from computeBuiltInValue; the init method stores it through the
  * UPDATE_ELEMENT_VALUE method and returns the bean, and the print method prints
  * getElementValue().
  */
 private void emitInitCallForSimpleType(String typename, String value)
  {   
     // The variable name is derived from the raw element name and then converted, so both it and
     // the type name are valid identifiers.
     String variableName = GenerateUtil.instanceVariableName(typename);
     String className = GenerateUtil.convertToJavaIdentifier(typename);
     typename = GenerateUtil.convertToJavaIdentifier(typename);
     variableName = GenerateUtil.convertToJavaIdentifier(variableName);
     String comment =
     "/**\n" + "* Set the element " + className +" to the specified value\n" +  
    "*   @param " + variableName  + " The Java bean for this element\n" +
    "*   @return " + typename  + " The Java bean\n" +
    "*/" +"\n";
    sb.append(comment);
    sb.append(typename + " init" + className + "(" + typename + " " + variableName + ")" +
               "\n");
    sb.append("{\n");
    sb.append (variableName + "." + JavaBeanConstant.UPDATE_ELEMENT_VALUE + "(" + value + ");" );
    sb.append("\nreturn " + variableName + ";\n");
    sb.append("}\n\n");

    comment = 
       "/**\n" + 
        "* Print the element value represented by the Java bean " + typename + "\n" +
        "*   @param " + variableName  + " The Java bean for this element\n" +
         "*/" +
       "\n";
    sb.append(comment);
    String methodName = "print" +  className + "(" + typename  + " " + variableName + ")";
    sb.append("void " + methodName + "\n");
    sb.append("{\n");
    sb.append("System.out.println(" + variableName + ".getElementValue());\n");
    sb.append("}\n\n");
 }
}
