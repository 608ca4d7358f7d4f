/*
 * Turns schema type data into Java source literals for generated test code.
 * defaultValueForAttribute and defaultValueForElement try the default value, then the fixed value,
 * then the first enumeration value, and return null when none applies. isStringType decides from
 * the type's kind number whether a default or fixed value is wrapped in double quotes.
 * computeBuiltInValue and calculateValue are instance methods that subclasses such as
 * TestSimpleType call to get a sample literal for a type kind.
 */
package com.ibm.etools.xsd.codegen.xsdbeans.test;

import com.ibm.etools.xmlschema.XSDAttribute;
import com.ibm.etools.xmlschema.XSDBuiltInType;
import com.ibm.etools.xmlschema.XSDElementContent;
import com.ibm.etools.xmlschema.XSDEnumeration;
import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.XSDSimpleTypeContent;
import com.ibm.etools.xmlschema.XSDType;

import java.util.Iterator;

/**
 * Help the bean generators resolve the default type values,
 * etc.
 */
public class TypeHelper
{
	public final static String copyright = "(c) Copyright Sample Vendor 2000, 2002.";

	/**
	 * Returns false only for the listed kinds; a null type, or one that is neither simple nor
	 * built-in, keeps kind 39 and so counts as a string.
	 */
	private static boolean isStringType(XSDType xsdType)
	{
		boolean returnValue = true;
		int kind = 39;
		
		if (xsdType instanceof XSDSimpleType)
		{
			// A result of -1 from typetoInt is mapped to the same fallback kind 39 used for an
			// unknown type.
			kind = ((XSDSimpleType)xsdType).typetoInt();
			if (kind == -1)
				kind = 39;					
		}
		else if (xsdType instanceof XSDBuiltInType)
		{
			kind = ((XSDBuiltInType)xsdType).getKind().getValue();
		}
		// Kinds whose values are written without quotes
		if (kind == 4
		 || kind == 5
		 || kind == 9
		 || kind == 13
		 || kind == 23
		 || kind == 24
		 || kind == 26
		 || kind == 29
		 || kind == 32
		 || kind == 33
		 || kind == 36
		 || kind == 38
		 || kind == 42
		 || kind == 43
		 || kind == 44
		 || kind == 45)
			returnValue = false;
		return returnValue;
	}
	public static String defaultValueForAttribute(XSDAttribute attr)
	{
		String defaultValue = attr.getDefault();
		// Attributes prefer the referenced type over their own type; defaultValueForElement checks
		// the two in the opposite order.
		XSDType xsdType = attr.getReferencedType();
		if (xsdType == null)
			xsdType = attr.getType();
			
		boolean isString = isStringType(xsdType);
		
		// An empty default is treated like a missing one. For example, a default of 5 on a type of
		// kind 23 comes back as 5, while on kind 39 it comes back as "5" in quotes.
		if (defaultValue != null && ! defaultValue.equals(""))
		{
			return (isString) ?
				"\"" + defaultValue + "\"" :
				defaultValue;
		}
		else
		{
			defaultValue = attr.getFixed();
			if (defaultValue != null && ! defaultValue.equals(""))
			{
				return (isString) ?
					"\"" + defaultValue + "\"" :
					defaultValue;
			}
		}
		
		// May return null, so callers must handle an attribute with no default, fixed or
		// enumeration value.
		return defaultEnum(xsdType);
	}
	/**
	 * Only simple types with content are examined. The loop returns on its first pass, so only the
	 * first enumeration value is used, and it is always quoted whatever the kind.
	 */
	private static String defaultEnum(XSDType xsdType)
	{
		if (xsdType != null)
		{
			if (xsdType instanceof XSDSimpleType)
			{
				XSDSimpleTypeContent stc = ((XSDSimpleType)xsdType).getStContent();
				if (stc == null)
					return null;
				
				for (Iterator iterator = stc.getEnum().iterator(); iterator.hasNext();) 
				{
					XSDEnumeration enumeration = (XSDEnumeration)iterator.next();
					return "\"" + enumeration.getValue() + "\"";
				}
			}
		}
		return null;
	}
	public static String defaultValueForElement(XSDElementContent ec)
	{
		String defaultValue = ec.getDefault();
		XSDType xsdType = ec.getType();
		if (xsdType == null)
			xsdType = ec.getReferencedType();
		
		boolean isString = isStringType(xsdType);
		
		if (defaultValue != null && ! defaultValue.equals(""))
		{
			return (isString) ?
				"\"" + defaultValue + "\"" :
				defaultValue;
		}
		else
		{
			defaultValue = ec.getFixed();
			if (defaultValue != null && ! defaultValue.equals(""))
			{
				return (isString) ?
					"\"" + defaultValue + "\"" :
					defaultValue;
			}
		}
		
		return defaultEnum(xsdType);
	}

	/**
	 * A type that is neither simple nor built-in gives an empty string, not the quoted name,
	 * because calculateValue is never reached.
	 */
	String computeBuiltInValue(XSDType xsdType, String name)
	{
		int kind = 39;

		String value = "";

		if (xsdType instanceof XSDSimpleType)
		{
			kind = ((XSDSimpleType)xsdType).typetoInt();
			if (kind == -1)
				kind = 39;					

			value = calculateValue(kind, name);
		}
		else if (xsdType instanceof XSDBuiltInType)
		{
			kind = ((XSDBuiltInType)xsdType).getKind().getValue();
			
			value = calculateValue(kind, name);
		}
		
		return value;
	}
	
	// Returns a sample value in Java source form for the given type kind;
	// other kinds get the quoted name.
	String calculateValue(int kind, String name)
	{
		String value = "";
		
		if (name == null)
			name = "";
		
		// Kinds without a case, such as 39, keep this quoted name; a null name gives just two
		// quote characters.
		value = "\"" + name + "\"";
		
		// Each case replaces the quoted name with a fixed literal. The kinds in isStringType's
		// unquoted list all get bare numbers or booleans, such as 0 for kind 23.
		switch(kind)
		{
			case 2:
				value = "\"http://www.sample.example\"";
				break;
			case 4:
				value = "true";
				break;
			case 5:
				value = "(byte)0";
				break;
			case 6:
				value = "new Date()";
				break;
			case 7:
				value = "\"2001-12-31T12:00:00\"";
				break;
			case 8:
				value = "\"0.0\"";
				break;
			case 9:
				value = "0.0";
				break;
			case 10:
				value = "\"P1D\"";
				break;
			case 13:
				value = "1.0f";
				break;				
			case 14:
				value = "\"---01\"";
				break;
			case 15:
				value = "\"--01--\"";
				break;
			case 16:
				value = "\"--01-01\"";
				break;
			case 17:
				value = "\"2001\"";
				break;
			case 18:
				value = "\"2001-01\"";
				break;
			case 19:
				value = "\"0F00\"";
				break;
			case 23:
				value = "0";
				break;
			case 24:
				value = "0";
				break;
			case 25:
				value = "\"en\"";
				break;
			case 26:
				value = "0";
				break;
			case 29:
				value = "-1";
				break;
			case 32:
				value = "0";
				break;
			case 33:
				value = "-1";
				break;
			case 36:
				value = "1";
				break;
			case 38:
				value = "(short)1";
				break;
			case 40:
				value = "\"12:00:00\"";
				break;
			case 42:
				value = "1";
				break;
			case 43:
				value = "1";
				break;
			case 44:
				value = "1";
				break;
			case 45:
				value = "1";
				break;
		}
		return value;
	}
}
