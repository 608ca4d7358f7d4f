package com.ibm.etools.xsd.codegen.xsdbeans.test;

import com.ibm.etools.xmlschema.XSDElement;
import com.ibm.etools.xmlschema.XSDElementRef;
import com.ibm.etools.xmlschema.XSDGroup;
import com.ibm.etools.xmlschema.XSDGroupRef;
import com.ibm.etools.xmlschema.XSDGroupScope;
import com.ibm.etools.xmlschema.codegen.GenerateUtil;
import com.ibm.etools.xmlschema.codegen.XSDGroupScopeVisitor;

import java.util.Iterator;

/**
 * Collects the test getter, setter and inner class code for one group scope, appending each item's
 * code in visit order.
 */
public class TestGroupScope extends XSDGroupScopeVisitor
{
	public final static String copyright = "(c) Copyright Sample Vendor 2000, 2002.";

	StringBuffer getter = new StringBuffer();
	StringBuffer setter = new StringBuffer();
	StringBuffer innerClassBuffer = new StringBuffer();
	String variableName;
	
	TestComplexType complexTypeContainer;
	
	/**
	 * Visits the group scope right away, collecting the code for its content.
	 */
	public TestGroupScope(XSDGroupScope groupScope, TestComplexType container)
	{
		super(groupScope);
		// variableName must be set before visit() runs, because visitXSDElementRef passes it on.
		variableName = container.getVariableName();
		complexTypeContainer = container;
		// The constructor visits at once, so the buffers are already filled when construction
		// returns.
		visit();
	}
	public String getVariableName()
	{
		return variableName;
	}
	/**
	 * @return the factory reference variable
	 */
	public String getFactoryVariable()
	{
		return complexTypeContainer.getFactoryVariable();
	}
	/**
	 * Ignore it
	 * @param item com.ibm.etools.xmlschema.XSDGroup
	 */
	public void visitXSDGroup(XSDGroup item) 
	{
		// do nothing.
	}
	/**
	 * Ignore it
	 * @param item com.ibm.etools.xmlschema.XSDGroupScope
	 */
	public void visitXSDGroupScope(XSDGroupScope item) 
	{
		// do nothing.
	}
	/** 
	 * @param element com.ibm.etools.xmlschema.XSDElement
	 */
	public void visitXSDElement(XSDElement element)
	{
		XSDGroupScope gs = getXSDGroupScope();
		// The element generator gets this visitor as its container. Inner classes of a named
		// complex type belong to the type's class, as in EmitGroupScope; otherwise the caller
		// name comes from the complex type generator.
		TestElement test = new TestElement(gs, element, this);
		String typeName = complexTypeContainer.getXSDComplexType().getName();
		test.setCallerClassName(typeName != null ? GenerateUtil.convertToJavaIdentifier(typeName) : complexTypeContainer.getParentName());
		test.process();
		getter.append(test.getMethod());
		setter.append(test.setMethod());
		innerClassBuffer.append(test.getInnerClassBuffer());
	}
	/**
	 * This handles an element reference.
	 */
	public void visitXSDElementRef(XSDElementRef elementRef)
	{
		XSDGroupScope gs = getXSDGroupScope();
		// Element references add getter and setter text only, never inner class code.
		TestElementRef test = new TestElementRef(gs, elementRef, variableName);
		test.process();
		getter.append(test.getMethod());
		setter.append(test.setMethod());
	}
	/**
	 * Visits the content of the referenced group.
	 */
	public void visitXSDGroupRef(XSDGroupRef groupRef) 
	{
		// A group reference is flattened: the referenced group's content is visited by this same
		// visitor, so its code goes into these buffers.
		XSDGroup xsdGroup = groupRef.getReferencedGroup();
		XSDGroupScope grpScope = xsdGroup.getGroupContent();
		
		// Entries other than elements, element references and group references are skipped. A
		// nested group reference recurses through this method.
		for (Iterator iterator = grpScope.getScopeContent().iterator(); iterator.hasNext();) 
		{
			Object object = iterator.next();
			if (object instanceof XSDElement)
			{
				// visit each element in the group
				XSDElement element = (XSDElement)object;
				this.visitXSDElement(element);
			}
			else if (object instanceof XSDElementRef)
			{
				// visit each element reference in the group
				XSDElementRef elementRef = (XSDElementRef)object;
				this.visitXSDElementRef(elementRef);
			}
			else if (object instanceof XSDGroupRef)
			{
				// visit each group reference in the containing group
				visitXSDGroupRef((XSDGroupRef)object);
			}
		}
	}
	public String getMethod()
	{
		return getter.toString();
	}
	public String setMethod()
	{
		return setter.toString();
	}
	/**
	 * @return java.lang.String
	 */
	public String getInnerClassBuffer() 
	{
		return innerClassBuffer.toString();
	}
}
