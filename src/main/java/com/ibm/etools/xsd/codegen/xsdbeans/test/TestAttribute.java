package com.ibm.etools.xsd.codegen.xsdbeans.test;

import com.ibm.etools.xmlschema.XSDAttribute;
import com.ibm.etools.xmlschema.XSDBuiltInType;
import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.XSDType;
import com.ibm.etools.xmlschema.codegen.GenerateUtil;
import com.ibm.etools.xsd.codegen.xsdbeans.SchemaTypesToJava;

/**
 * A Java code generation helper class for XSDAttribute. Stores name and type information. Its methods return Java code to call test
 * bean method for this attribute.
 */
public class TestAttribute extends TypeHelper
{
  public static final String copyright = "(c) Copyright IBM Corporation 2000, 2002.";

  XSDAttribute attribute;
  String attrname;
  String upperAttrname;
  String attrValue;
  String containerVariable;
  String typeStr;

  String xmlAttributeName;
  boolean isBuiltInType;

  /**
   * The constructor which is passed the attribute itself... must encapsulate name in generated code
   */
  public TestAttribute(XSDAttribute attribute, String containerVariable)
  {
    this.attribute = attribute;

    this.containerVariable = containerVariable;

    // attrname is the Java form used in setter and getter names. xmlAttributeName keeps the raw
    // XML name for the create<Type>("...") argument.
    this.attrname = GenerateUtil.convertToJavaIdentifier(attribute.getName());
    this.upperAttrname = GenerateUtil.firstCharToUpper(attrname);

    this.xmlAttributeName = attribute.getName();

    computeBuiltIn();
  }

  void computeBuiltIn()
  {
    XSDType xsdType = attribute.getReferencedType();
    // check if there is a default/fixed value
    attrValue = TypeHelper.defaultValueForAttribute(attribute);

    if (xsdType != null)
    {
      // This starts as true, and only a reference to a named simple type switches it to false.
      // That routes setMethod/getMethod through create<Type>/print<Type>.
      isBuiltInType = true;
      if (xsdType instanceof XSDSimpleType)
      {
        typeStr = ((XSDSimpleType) xsdType).getName();
        typeStr = GenerateUtil.convertToJavaIdentifier(typeStr);
        isBuiltInType = false;
      }
      else if (xsdType instanceof XSDBuiltInType)
      {
        if (attrValue == null)
          attrValue = computeBuiltInValue(xsdType, attrname);
        isBuiltInType = true;
      }
    }
    else
    {
      // only works for XSDSimpleType
      xsdType = attribute.getType();
      if (xsdType instanceof XSDSimpleType)
      {
        int baseKind = ((XSDSimpleType) xsdType).typetoInt();
        if (baseKind == -1)
        {
          // unknown kind: fall back to a String value
          baseKind = 39;
          typeStr = "String";
        }
        else
        {
          // column 1 of the map holds the Java type name
          typeStr = SchemaTypesToJava.dataTypeMap[baseKind][1];
        }
        if (attrValue == null)
        {
          attrValue = calculateValue(baseKind, attrname);
        }
        isBuiltInType = true;
      }
      else
        System.out.println("TestAttributeType::computeBuiltIn()... still to handle");
    }
  }

  /**
   * @return The setter method for the attribute represented by this class.
   */
  public String setMethod()
  {
    // For a built-in type the value is passed directly, e.g. "item.setId(<value>);". Otherwise a
    // create<Type> helper builds the value from the XML attribute name.
    if (isBuiltInType)
      return (containerVariable + "." + "set" + upperAttrname + "(" + attrValue + ");\n");
    else
      // "create" + the type
      return (containerVariable + "." + "set" + upperAttrname + "(" + "create" + typeStr + "(" + "\"" + xmlAttributeName + "\"" + ")" + ");\n");
  }

  /**
   * @return The getter method for the attribute represented by this class.
   */
  public String getMethod()
  {
    // A built-in value is printed directly. A simple-type value is handed to the generated
    // print<Type> helper.
    if (isBuiltInType)
      return ("System.out.println(" + containerVariable + "." + "get" + upperAttrname + "());\n");
    else
      return ("print" + typeStr + "(" + containerVariable + "." + "get" + upperAttrname + "());\n");
  }
}
