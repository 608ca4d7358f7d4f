package com.ibm.etools.xsd.codegen.xsdbeans;

import com.ibm.etools.xmlschema.XSDAttribute;
import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.XSDType;
import com.ibm.etools.xmlschema.codegen.GenerateUtil;

public class EmitAttribute extends TypeHelper {
  public static final String copyright = "(c) Copyright Example Vendor 2000, 2002.";
  XSDAttribute attribute;
  StringBuffer sb = new StringBuffer();
  String xmlAttributeName;

  /**
   *  Creates a generator for a XSDAttribute.
   */
  public EmitAttribute(XSDAttribute attribute) {
    this.attribute = attribute;
    // All output is built here, so toString is complete as soon as the constructor returns.
    process();
  }

  /**
   *  Create set/get/remove methods for the attribute
   */
  void process() {
    String attrname = GenerateUtil.convertToJavaIdentifier(attribute.getName());
    String upperAttrname = GenerateUtil.firstCharToUpper(attrname);
    // The type is resolved before any method is emitted because every generated signature uses it.
    String attrType = getAttributeType();

    // The raw schema name is what the generated calls pass at run time; only method and parameter
    // names use the converted identifier. It must be set before the emit calls below, which embed
    // it.
    xmlAttributeName = attribute.getName();

    emitSetMethod(attrname, upperAttrname, attrType);
    emitGetMethod(attrname, upperAttrname, attrType);
    emitRemoveMethod(attrname, upperAttrname, attrType);
  }

  /**
   * public boolean removeAttribute()
   * {
   *    return removeAttribute( name );
   * }
   */
  void emitRemoveMethod(String attrname, String upperAttrname, String attrType) {
    sb.append("public boolean remove" + upperAttrname + "()\n");
    sb.append("{\n");
    sb.append("return " + JavaBeanConstant.REMOVE_ATTRIBUTE + "(" + "\"" + xmlAttributeName + "\"" + ");\n");
    sb.append("}\n\n");
  }

  /**
   * public void setAttribute(attribtype attribname)
   * {
   *    setAttributeValue( name, attribname );
   * }
   */
  void emitSetMethod(String attrname, String upperAttrname, String attrType) {

    sb.append("public void set" + upperAttrname + "(" + attrType + " " + attrname + ")\n");
    sb.append("{\n");
    sb.append("setAttributeValue(" + "\"" + xmlAttributeName + "\"" + ", "
        + attrname + ");\n");
    sb.append("}\n\n");
  }

  /**
   * public attribType getAttribute()
   * {
   *    return attribtype value
   * }
   * OR
   * public attribtype getAttribute()
   * A helper class to wrap the type is returned
   * {
   *    return the helper class with the value;
   * }
   */
  void emitGetMethod(String attrname, String upperAttrname, String attrType) {
    sb.append("  public " + attrType + " get" + upperAttrname + "()\n");
    sb.append("  {\n");
    // Object types get a cast around getAttributeValue with the type name as second argument;
    // other types get a body from checkType, with false where the element generator passes true.
    if (isObject()) {
      String className = ", \"" + attrType + "\"";
      sb.append("return (" + attrType + ") " + JavaBeanConstant.GET_ATTRIBUTE_VALUE + "(" + "\"" + xmlAttributeName + "\"" + className
          + ");\n");
    } else {
      sb.append(checkType(xmlAttributeName, attrType, false, ""));
    }
    sb.append("  }\n\n");
  }

  /**
   *  Calculate the data type of the XSDAttribute.
   */
  String getAttributeType() {
    String typeStr = null;
    int kind;

    XSDType xsdType = attribute.getReferencedType();
    if (xsdType != null) {
      typeStr = getTypeString(xsdType);
      typeStr = GenerateUtil.convertToJavaIdentifier(typeStr);
    } else {
      //must be an anonymous type
      xsdType = attribute.getType();
      if (xsdType instanceof XSDSimpleType) {
        kind = ((XSDSimpleType) xsdType).typetoInt();
        typeStr = SchemaTypesToJava.dataTypeMap[kind][1];
      } else {
        System.out.println("EmitAttributeType::getAttributeType()... still to handle");
      }
    }
    // Null when the type is anonymous and not a simple type.
    return typeStr;
  }

  /**
   * toString
   *
   *  Construct the java bean
   */
  public String toString() {
    return sb.toString();
  }

}
