/*
 * Translates schema types into the Java type names and accessor statements used in generated
 * beans, and works out namespace prefixes for element names. getTypeString also sets the isObject
 * flag as a side effect, so read isObject() right after the getTypeString call it belongs to.
 * checkType turns a Java type name into a return statement that calls a typed getter. The static
 * methods build prefixes from the schema file's elementFormDefault, its namespace prefix and its
 * imports, or build a Javadoc block for a factory method.
 */
package com.ibm.etools.xsd.codegen.xsdbeans;

import com.ibm.etools.xmlschema.XSDBuiltInType;
import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDElementRef;
import com.ibm.etools.xmlschema.XSDFile;
import com.ibm.etools.xmlschema.XSDGlobalContent;
import com.ibm.etools.xmlschema.XSDGlobalElement;
import com.ibm.etools.xmlschema.XSDImport;
import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.XSDType;

import java.util.Iterator;

/**
 * Helper class to handle the translation between language types.
 */
public  class  TypeHelper {
	public static final String  copyright = "(c) Copyright Acme Software 2000, 2002."; //$NON-NLS-1$
	
	/**
	 * Shared state between getTypeString and isObject(): true for simple and complex types, false
	 * for built-in types and for any other input.
	 */
	boolean isObject;
	
	/**
	 * Returns "" with isObject false for a null or unrecognised type. For a built-in type, a kind
	 * value of 4 selects row {"boolean","boolean"} and yields "boolean".
	 */
	String getTypeString(XSDType xsdType) {
	   String typeStr = "";
	   // Reset first so that a true left over from an earlier call is not reported for a built-in
	   // or unmatched type.
	   isObject = false;
	   if (xsdType instanceof XSDSimpleType) {
		  typeStr =((XSDSimpleType)xsdType).getName();
		  isObject = true;
	   }
	   else if (xsdType instanceof XSDBuiltInType) {
		  int kind = ((XSDBuiltInType)xsdType).getKind().getValue();
		  typeStr = SchemaTypesToJava.dataTypeMap[kind][1];
		  isObject = false;
	   }
	   else if (xsdType instanceof XSDComplexType) {
		  typeStr = ((XSDComplexType)xsdType).getName();
		  isObject = true;
	   }
	   return typeStr;
	}
	
    boolean isObject() {
       return isObject;
    }
    void setIsObject(boolean flag) {
       isObject = flag;
    }
    
    /**
     * Builds a getter call from the name and Java type. For example, name "age", type "int",
     * isElement true and indexStr ",i" give "return " + GET_ELEMENT_INTEGER_VALUE +
     * "(\"age\",i);\n". indexStr is pasted straight after the quoted name, so a non-empty value
     * must carry its own leading comma.
     */
    String checkType(String name, String type, boolean isElement, String indexStr) {
    	String result = "";  //$NON-NLS-1$
    	String method = "";  //$NON-NLS-1$
    	if (isElement) {
		   method = JavaBeanConstant.GET_ELEMENT_VALUE;
    	}
    	else {
		   method = JavaBeanConstant.GET_ATTRIBUTE_VALUE;
    	}
    	
    	// Exact string matches against column 1 of dataTypeMap. Any other type, such as "String",
    	// keeps the plain element or attribute getter chosen above.
    	if (type.equals("int")) { //$NON-NLS-1$
 		   if (isElement) {
           	   method = JavaBeanConstant.GET_ELEMENT_INTEGER_VALUE;
 		   }
 		   else {
 			   method = JavaBeanConstant.GET_ATTRIBUTE_INTEGER_VALUE;
 		   }
 		}
 		else if (type.equals("boolean")) { //$NON-NLS-1$
 		   if (isElement) {
           	   method = JavaBeanConstant.GET_ELEMENT_BOOLEAN_VALUE;
 		   }
 		   else {
 			   method = JavaBeanConstant.GET_ATTRIBUTE_BOOLEAN_VALUE;
 		   }
 		}
 		else if (type.equals("double")) { //$NON-NLS-1$
 		   if (isElement) {
           	   method = JavaBeanConstant.GET_ELEMENT_DOUBLE_VALUE;
 		   }
 		   else {
 			   method = JavaBeanConstant.GET_ATTRIBUTE_DOUBLE_VALUE;
 		   }
 		}
 		else if (type.equals("float")) { //$NON-NLS-1$
 		   if (isElement) {
           	   method = JavaBeanConstant.GET_ELEMENT_FLOAT_VALUE;
 		   }
 		   else {
 			   method = JavaBeanConstant.GET_ATTRIBUTE_FLOAT_VALUE;
 		   }
 		}
 		else if (type.equals("short")) { //$NON-NLS-1$
 		   if (isElement) {
           	   method = JavaBeanConstant.GET_ELEMENT_SHORT_VALUE;
 		   }
 		   else {
 			   method = JavaBeanConstant.GET_ATTRIBUTE_SHORT_VALUE;
 		   }
 		}
 		else if (type.equals("long")) { //$NON-NLS-1$
 		   if (isElement) {
           	   method = JavaBeanConstant.GET_ELEMENT_LONG_VALUE;
 		   }
 		   else {
 			   method = JavaBeanConstant.GET_ATTRIBUTE_LONG_VALUE;
 		   }
 		}
 		else if (type.equals("byte")) { //$NON-NLS-1$
 		   if (isElement) {
           	   method = JavaBeanConstant.GET_ELEMENT_BYTE_VALUE;
 		   }
 		   else {
 			   method = JavaBeanConstant.GET_ATTRIBUTE_BYTE_VALUE;
 		   }
 		}
 		else if (type.equals("Date")) { //$NON-NLS-1$
  		   if (isElement) {
	           method = JavaBeanConstant.GET_ELEMENT_DATE_VALUE;
  		   }
  		   else {
 			   method = JavaBeanConstant.GET_ATTRIBUTE_DATE_VALUE;
  		   }
  		}
       	
           result= method + "(" + "\"" + name + "\"" + indexStr + ");\n";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
	       return "return " + result;  //$NON-NLS-1$
    }
    
    
    /**
     * Returns "" unless elementFormDefault is "qualified" and the file has a non-empty namespace
     * prefix. In that case it returns the prefix with a colon, so prefix "po" gives "po:".
     */
    public static String getLocalElementPrefix(XSDFile xsdFile) {
	       String prefix = "";
 	   	   String elementFormQualified = xsdFile.getElementFormDefault();
 	   	   if (elementFormQualified!=null && elementFormQualified.equals("qualified")) {  //$NON-NLS-1$
 	   	      prefix = xsdFile.getNamespacePrefix();
 	   	      if (prefix!=null && !prefix.equals("")) { //$NON-NLS-1$
 	   	         prefix = prefix+":"; //$NON-NLS-1$
 	   	      }
 	   	      else { 	   	      
 	   	         prefix = "";  //$NON-NLS-1$
 	   	      }
 	   	   }
           return prefix;
    }

	/**
	 * Return an XSD namespace prefix with a trailing ":"
	 */

    public static String getElementReferencePrefix(XSDElementRef elementRef) {
    	// The prefix comes from the import whose resolved file is the referenced element's file,
    	// or from this file's own prefix when both are in the same file.
    	String prefix = ""; //$NON-NLS-1$
    	XSDFile xsdFile = elementRef.getXMLSchemaFile();
    	XSDGlobalElement globalElement = elementRef.getReferencedElement();
    	XSDFile globalElementFile = globalElement.getXMLSchemaFile();
    	// Reference identity compares file objects. If several imports resolve to the same file,
    	// the last one wins. If none match, prefix stays "" and the fallback below applies.
    	if (globalElementFile!=xsdFile) {
           Iterator iterator = xsdFile.getContent().iterator();
           while (iterator.hasNext()) {
           	    XSDGlobalContent content = (XSDGlobalContent)iterator.next();
           	    if (content instanceof XSDImport) {
           	        XSDImport xImport = (XSDImport)content;
           	        XSDFile importedXSDFile = xImport.getImportedFromAnotherFile();
           	        if (importedXSDFile!=null && importedXSDFile==globalElementFile) {
           	           prefix =xImport.getNamespacePrefix(); 
           	        }
           	    }
			}
    	}
    	else {
    		prefix = xsdFile.getNamespacePrefix(); 
    	}
    	
   	    if (prefix!=null && !prefix.equals("")) { //$NON-NLS-1$
   	        prefix = prefix+":"; //$NON-NLS-1$
   	    }
   	    else { 	   	      
    	   prefix = "";  //$NON-NLS-1$
   	       String targetNamespace = xsdFile.getTargetNamespace();
   	        if (targetNamespace!=null && !targetNamespace.equals("")) {
    	      prefix = "x:";  //$NON-NLS-1$
   	        }
   	        else { 	   	      
    	      prefix = "";  //$NON-NLS-1$
   	       	}
    	}
    	
		return prefix;
    }
    
    public static String generateFactoryComment(String className, String elementName) {
    	
    	String comment = "";
        comment  += "/**\n"; //$NON-NLS-1$
        comment  += "* Create the Java bean "+className+" for the element\n"; //$NON-NLS-1$ //$NON-NLS-2$
        comment  += "*   @param " + elementName +" The tag for the element\n"; //$NON-NLS-1$ //$NON-NLS-2$
        comment  += "*   @return " +className + " The Java bean representing this element\n"; //$NON-NLS-1$ //$NON-NLS-2$
        comment  += "*/"; //$NON-NLS-1$
        comment  += "\n"; //$NON-NLS-1$
    	
    	return comment;
    }
}
