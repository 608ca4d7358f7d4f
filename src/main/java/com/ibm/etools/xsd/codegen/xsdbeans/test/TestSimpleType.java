package com.ibm.etools.xsd.codegen.xsdbeans.test;

import com.ibm.etools.xmlschema.XSDEnumeration;
import com.ibm.etools.xmlschema.XSDSimpleBase;
import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.XSDSimpleTypeContent;
import com.ibm.etools.xmlschema.codegen.GenerateUtil;
import com.ibm.etools.xsd.codegen.xsdbeans.JavaBeanConstant;

import java.util.Iterator;

/**
 * Generates the create and print test methods for a simple type.
 */
public class TestSimpleType extends TypeHelper 
{
	public final static String copyright = "(c) Copyright Sample Vendor 2000, 2002.";

	XSDSimpleType simpleType;
	StringBuffer initializeCall = new StringBuffer();
	StringBuffer printCall = new StringBuffer();
	StringBuffer outputBuffer = new StringBuffer();
	
	// The mode of this generator
	int mode;
	
	// True if root, false otherwise
	boolean isRoot;

	// Set by setGenerateAsElement; not read when emitting code
	boolean asElement;

	// The Java bean class name used in the emitted code; set to the class name in NEW_CLASS mode
	String myParentName;

	String factoryMethodName;
	
	// The java class name of this generator 
	String className;

	// The name of the VariableName of the factory
	String factoryVariable;

	// Variable name of the container Java Bean
	String variableName;
	
	/**
	 * setClassName and setFactoryVariable must be called before process(), because the emitted
	 * text uses className, variableName and factoryVariable. An unset value is appended as "null".
	 */
	public TestSimpleType(XSDSimpleType simpleType, boolean isRoot, int mode)
	{
		this.simpleType = simpleType;
		this.mode = mode;
		this.isRoot = isRoot;
		asElement = false;
	}
	/**
	 * Stores the generate-as-element flag.
	 */
	public void setGenerateAsElement(boolean enable)
	{
		asElement = enable;
	}
	void process()
	{
		// Only NEW_CLASS mode sets myParentName. In other modes it stays unset here, and the emitted
		// code reads "null" where the bean class name belongs.
		if (mode == TestComplexType.NEW_CLASS)
		{
			myParentName = className;
		}
		// Create methods are written before print methods in outputBuffer.
		emitCreateMethod();
		emitDumpMethod();
	}
	public void setFactoryVariable(String factoryVariable)
	{
		this.factoryVariable = factoryVariable;
	}
	/**
	 * @return the factory variable
	 */
	public String getFactoryVariable()
	{
		return factoryVariable;
	}
	public void setClassName(String inputClassname)
	{
		className = inputClassname;
		// variableName is derived from the converted class name, so both follow any change made
		// here.
		className = GenerateUtil.convertToJavaIdentifier(className);
		variableName = GenerateUtil.instanceVariableName(className);
		
	}
	/**
	 * Create statement in Java to run the 
	 * methods in this generator.
	 */
	public String getInitalizeCalls()
	{
		return initializeCall.toString();
	}
	public String getPrintCalls()
	{
		return printCall.toString();
	}
	public String toString()
	{
		return outputBuffer.toString();
	}
	/**
	 * Writes one setter call for the first base type only. Nothing is written when there is no
	 * simple type content or no base type.
	 */
	private void emitSetMethod(String frameworkMethod)
	{
		XSDSimpleTypeContent stc = simpleType.getStContent();
		if (stc != null)
		{
			for (Iterator iterator = stc.getBaseType().iterator(); iterator.hasNext();)
			{
				XSDSimpleBase baseType = (XSDSimpleBase)iterator.next();
				
				// Use the first enumeration value if there is one, otherwise a value for the built-in type
				String value = "";
					
				boolean noEnumeration = true;
				
				// Only the first enumeration is used, quoted as is. For example, the value red
				// gives "red".
				for (Iterator iterator2 = stc.getEnum().iterator(); iterator2.hasNext();)
				{
					XSDEnumeration enumeration = (XSDEnumeration)iterator2.next();
					value = "\"" + enumeration.getValue() + "\"";
					
					noEnumeration = false;
					break;
				}
				
				// Without enumerations the value comes from the built-in kind. Unlisted kinds fall
				// back to the quoted type name.
				if (noEnumeration)
				{
					value = computeBuiltInValue(baseType, simpleType.getName());
				}
			
				// For example, with variableName size and value 1 this writes
				// size.updateElementValue(1);
				outputBuffer.append(variableName + "." + frameworkMethod + "(" + value + ");\n");
				break;
			}
		}
	}
	/**
	 * For example, this writes System.out.println(size.getElementValue());
	 */
	private void emitGetMethod(String frameworkMethod)
	{
		outputBuffer.append("System.out.println(" + variableName + "." + frameworkMethod + "());\n");
	}
	/**
	 * Return the method name of this simpleType's
	 * factory. 
	 */
	public String getFactoryMethodName()
	{
		return factoryMethodName;
	}
	private void emitCreateMethod()
	{
		factoryMethodName = className;
		String methodName = "create" + className;
		String frameworkMethod = JavaBeanConstant.UPDATE_ELEMENT_VALUE;

		// The root method takes no parameter and returns nothing. It updates variableName
		// directly, so the generated class must already hold that variable.
		if (isRoot)
		{
			String comment = 
"/**\n" +
"* Create the root element in the document\n" +
"*/\n";
			outputBuffer.append(comment);
			outputBuffer.append("void " + methodName + "()\n");
			
			outputBuffer.append("{\n");

			emitSetMethod(frameworkMethod);
		}
		else
		{
			String comment = 
"/**\n" +
"* Create the Java bean " + myParentName + "\n" +
"*   @param name The element or attribute name\n" +
"*   @return " + myParentName + " The Java bean for this element or attribute\n" +
"*/" + "\n";
			outputBuffer.append(comment);
			outputBuffer.append(myParentName + " " + methodName + "(String name)\n");
			outputBuffer.append("{\n");
			// For example, with class Size, variable size and factory f: Size size =
			// f.createSize(name);
			outputBuffer.append(myParentName + " " + variableName + " = " + factoryVariable + ".create" + className + "(name);\n\n");
			emitSetMethod(frameworkMethod);
			outputBuffer.append("\nreturn " + variableName + ";\n");
		}
		outputBuffer.append("}\n\n");
		initializeCall.append(methodName + (isRoot ? "()" : "(String name)") + ";\n");
	}
	private void emitDumpMethod()
	{
		String methodName;

		if (isRoot)
		{
			String comment = 
"/**\n" +
"* Print the content of the root element\n" +
"*/\n";
			outputBuffer.append(comment);
			// The root print method takes no parameter.
			methodName = "print" + className + "()";
		}
		else
		{
			String comment = 
"/**\n" +
"* Print the element or attribute represented by the Java bean " + myParentName + "\n" +
"*/" + "\n";

			outputBuffer.append(comment);
			// For example: printSize(Size size)
			methodName = "print" + className + "(" + myParentName + " " + variableName + ")";
		}
		outputBuffer.append("void " + methodName + "\n");
		outputBuffer.append("{\n");
		
		String frameworkMethod = JavaBeanConstant.GET_ELEMENT_VALUE;
		emitGetMethod(frameworkMethod);
		outputBuffer.append("}\n\n");
		printCall.append(methodName + ";\n");
	}
}
