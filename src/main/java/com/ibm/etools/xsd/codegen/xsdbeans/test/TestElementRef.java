/*
 * Generates one set statement and one print statement for a reference to a global element inside a
 * group scope. process() takes names from the referenced global element, picks index 0 when the
 * reference or its group is unbounded, then classifies the element's type. Unlike local elements,
 * the container variable arrives as a string, no inner classes are generated, and an anonymous
 * simple or complex type is called by the element's own name.
 */
package com.ibm.etools.xsd.codegen.xsdbeans.test;

import com.ibm.etools.xmlschema.XSDBuiltInType;
import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDElementContent;
import com.ibm.etools.xmlschema.XSDElementRef;
import com.ibm.etools.xmlschema.XSDGlobalElement;
import com.ibm.etools.xmlschema.XSDGroupScope;
import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.XSDType;
import com.ibm.etools.xmlschema.codegen.GenerateUtil;

public class TestElementRef extends TypeHelper
{
  public final static String copyright = "(c) Copyright Example Vendor 2000, 2002.";

  XSDElementRef elementRef;
  String name;
  String index;
  String setIndex;
  String elementValue;
  String uppername;
  String containerVariable;
  boolean isBuiltInType;
  String typeStr = "";
  String qualifiedElementName;
  XSDGroupScope groupScope;
  
  public TestElementRef(XSDGroupScope gs,XSDElementRef elementRef, String containerVariable)
  { 
      this.elementRef = elementRef;
      this.containerVariable = containerVariable;
      groupScope = gs;
  }

 void process()
 {
     String globalElementName = elementRef.getReferencedElement().getName();
     name = GenerateUtil.convertToJavaIdentifier(globalElementName);
     uppername = GenerateUtil.firstCharToUpper(name);
     qualifiedElementName = globalElementName;


     // Occurrence comes from the reference itself, not from the global element.
     String maxOccur  = elementRef.getMaxOccurs();
     String gsMaxOccur  = groupScope.getMaxOccurs();

     index = "";
     setIndex = "";
     if ((maxOccur != null  && maxOccur.equals("unbounded")) ||
          (gsMaxOccur != null  && gsMaxOccur.equals("unbounded"))) {
        index = "0";
        setIndex = "0,"; // Don't change this spacing
     }

     computeBuiltIn(elementRef.getReferencedElement());
 } 
 void computeBuiltIn(XSDGlobalElement element)
  {
      XSDElementContent ec = element.getContent();
      XSDType xsdType = ec.getReferencedType();
      isBuiltInType = true;
      boolean isAnnonymous = false;
      if (xsdType == null) {
        xsdType = ec.getType();
        isAnnonymous = true;
      }

      // Simple and complex types alike become beans built through create and print methods.
      if ((xsdType instanceof XSDComplexType) || (xsdType instanceof XSDSimpleType))  {
         isBuiltInType = false;
         if (isAnnonymous) {
           // With an anonymous type the generated methods are named after the element, so a global
           // element "note" gives createnote and printnote.
           typeStr = name;
         }
         else {
           if (xsdType instanceof XSDComplexType)
             typeStr= ((XSDComplexType) xsdType).getName(); 
           else 
             typeStr= ((XSDSimpleType) xsdType).getName(); 
         } 
         typeStr = GenerateUtil.convertToJavaIdentifier(typeStr);
      }
      else if (xsdType instanceof XSDBuiltInType) {
          elementValue = computeBuiltInValue(xsdType,name);
          isBuiltInType = true;
    }
  }
 
 /**
  * The set statement passes a value for built-in types, otherwise a bean made by create<type> with
  * the global element's unconverted name.
  */
 public String setMethod() {
     String result = "";
     if (isBuiltInType == true) {
        result = containerVariable + "." + "set" + uppername + "(" + setIndex + elementValue +    ");\n";
     }
     else {
        result = containerVariable + "." + "set" + uppername + "(" + 
                 setIndex + "create" + typeStr  +
                 "(" +  "\"" + qualifiedElementName + "\")" + 
                 ");\n";
     }
     return result;
 
 
 }

 /**
  * Built-in values are printed directly; bean values go through the print method named by typeStr.
  */
 public String getMethod() {
     if (isBuiltInType == true) {
           return "System.out.println(" + containerVariable + "." +
                    "get" + uppername + 
                    "(" +  index +  ")" +  ");\n";
     }
     return "print" + typeStr + "(" +  containerVariable + "." +
                       "get" + uppername  + "(" +  index +  ")" +  ");\n";
 }
  
}
