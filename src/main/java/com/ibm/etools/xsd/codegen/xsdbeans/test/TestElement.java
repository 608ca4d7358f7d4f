/*
 * Generates one set statement and one print statement for a local element inside a group scope.
 * The container supplies the bean variable and factory variable. process() derives the names,
 * chooses index 0 when the element or its group is unbounded, and calls computeBuiltIn to classify
 * the element type. setMethod and getMethod then format statements from isBuiltInType, typeStr and
 * elementValue. An anonymous complex type is generated as an inner bean by a nested
 * TestComplexType, and its source is kept in innerClassBuffer.
 */
package com.ibm.etools.xsd.codegen.xsdbeans.test;

import com.ibm.etools.xmlschema.XSDBuiltInType;
import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDElement;
import com.ibm.etools.xmlschema.XSDElementContent;
import com.ibm.etools.xmlschema.XSDGroupScope;
import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.XSDType;
import com.ibm.etools.xmlschema.codegen.GenerateUtil;

public class TestElement extends TypeHelper
{
  public final static String copyright = "(c) Copyright Example Vendor 2000, 2002.";

  XSDElement element;
  TestGroupScope container;

  String elementname;
  String upperElementname;
  String containerVariable;
  String typeStr;
  String elementValue;
  String callerClassName;
  String index;
  String setIndex;
  String qualifiedElementName;


  boolean isBuiltInType;
  
  StringBuffer innerClassBuffer = new StringBuffer();
  XSDGroupScope groupScope;
   
  public TestElement(XSDGroupScope gs, XSDElement element, TestGroupScope container)
  {
      this.element = element;
      this.container = container;
      groupScope = gs;
  }

 /**
  * Must be set before process(), since an anonymous complex type uses it as the outer class name.
  */
 void setCallerClassName(String name) {
     callerClassName = name;
 }
 String getCallerClassName() {
     return callerClassName;
 }

 void process()
 {
     containerVariable = container.getVariableName();
     elementname = GenerateUtil.convertToJavaIdentifier(element.getName());
     upperElementname = GenerateUtil.firstCharToUpper(elementname);
     qualifiedElementName = element.getName();     

     String maxOccur  = element.getContent().getMaxOccurs();
     String gsMaxOccur  = groupScope.getMaxOccurs();
     index = "";
     setIndex = "";
     // If either the element or the group is unbounded, getters read index 0 and setters prefix
     // "0,", as in po.setItem(0,createItem("item")).
     if ((maxOccur != null  && maxOccur.equals("unbounded")) ||
          (gsMaxOccur != null  && gsMaxOccur.equals("unbounded"))) {
        index = "0";
        setIndex = "0,"; // Dont change this spacing
     }

     computeBuiltIn();
 }
 
 /**
  * A referenced type is named; without one the inline type is used and treated as anonymous. The
  * value starts from the element's default, and a built-in value is computed only when that is
  * null.
  */
 void computeBuiltIn()
  {
       XSDElementContent ec = element.getContent();
       XSDType xsdType = ec.getReferencedType();
       isBuiltInType = true;
       boolean isAnnonymous = false;
       elementValue = defaultValueForElement(ec);
       
       if (xsdType == null) {
        xsdType = ec.getType();
        isAnnonymous = true;
       }
       
      if (xsdType instanceof XSDComplexType) {
        if (isAnnonymous) {
              // The inner bean is named caller.element, and typeStr takes its factory method name,
              // such as "Order_item", so the create and print calls match the generated methods.
              TestComplexType test = new TestComplexType((XSDComplexType) xsdType,false,TestComplexType.INNER_CLASS);
              test.setClassName(getCallerClassName());
              test.setInnerClassName(elementname);
              test.setFactoryVariable(container.getFactoryVariable());
              test.process();
              innerClassBuffer.append(test.toString());
              typeStr = test.getFactoryMethodName();              
        }
        else  {
              typeStr = ((XSDComplexType) xsdType).getName(); 
              typeStr = GenerateUtil.convertToJavaIdentifier(typeStr);
        }
        isBuiltInType = false;
      }
      else if (xsdType instanceof XSDSimpleType) {
        // An anonymous simple type is set and printed as a plain value rather than a bean.
        if (isAnnonymous) {
           if (elementValue == null) {
             elementValue = computeBuiltInValue(xsdType,elementname);
           }
           isBuiltInType = true;
        }
        else {
           // A named simple type is handled like a bean, through create and print methods named
           // after the type.
           typeStr = ((XSDSimpleType) xsdType).getName(); 
           typeStr = GenerateUtil.convertToJavaIdentifier(typeStr);
           isBuiltInType = false;
        }
      }
      else if (xsdType instanceof XSDBuiltInType)  {
           if (elementValue == null) {
           elementValue = computeBuiltInValue(xsdType,elementname);
          }
           isBuiltInType = true;
     }
 }
 
  
 public String getInnerClassBuffer() {
   return innerClassBuffer.toString();
 }

 /**
  * A built-in element passes its value literal; otherwise it passes the result of create<type>
  * called with the element's unconverted tag name.
  */
 public String setMethod() {
     if (isBuiltInType == true) {
        return containerVariable + "." + "set" + upperElementname + "(" + setIndex + elementValue +    ");\n";
     }    
      return   containerVariable + "." + "set" + upperElementname + "(" + setIndex + "create" + typeStr +"(" +  "\"" + qualifiedElementName + "\")" + ");\n";
 }
 
 /**
  * A built-in element prints its value directly; otherwise the print method of its type is called
  * on the child bean.
  */
 public String getMethod() {
     if (isBuiltInType == true) {
           return "System.out.println(" + containerVariable + "." +
                    "get" + upperElementname +
                    "(" +  index +  ")" + ");\n";
     }
      return "print" + typeStr + "(" +  containerVariable + "." +
                       "get" + upperElementname  + "(" +  index +  ")" +  ");\n";
 }
  
}
