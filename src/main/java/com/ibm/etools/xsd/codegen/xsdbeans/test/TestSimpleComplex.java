package com.ibm.etools.xsd.codegen.xsdbeans.test;

import com.ibm.etools.xmlschema.XSDAttribute;
import com.ibm.etools.xmlschema.XSDAttributeGroup;
import com.ibm.etools.xmlschema.XSDAttributeGroupRef;
import com.ibm.etools.xmlschema.XSDComplexContent;
import com.ibm.etools.xmlschema.XSDGroup;
import com.ibm.etools.xmlschema.XSDGroupScope;
import com.ibm.etools.xmlschema.XSDSimpleComplex;
import com.ibm.etools.xmlschema.XSDSimpleContent;
import com.ibm.etools.xmlschema.codegen.XSDSimpleComplexVisitor;

import java.util.Iterator;

/**
 * Collects the test getter and setter code for an XSDSimpleComplex. 
 */
public class TestSimpleComplex extends XSDSimpleComplexVisitor
{
	public final static String copyright = "(c) Copyright Sample Vendor 2000, 2002.";
	TestComplexType testComplexType;
	StringBuffer getter = new StringBuffer();
	StringBuffer setter = new StringBuffer();
	/**
	 * Visits at once, so getMethod and setMethod are ready when the constructor returns.
	 */
	public TestSimpleComplex(XSDSimpleComplex xsdSimpleComplex, TestComplexType parent)
	{
		super(xsdSimpleComplex);
		testComplexType = parent;
		visit();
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
	 * @param attribute The visited attribute
	 */
	public void visitXSDAttribute(XSDAttribute attribute)
	{
		// Unlike elements, no process() call is made here; the attribute's code is read right
		// after construction.
		TestAttribute test = new TestAttribute(attribute, testComplexType.getVariableName());
		getter.append(test.getMethod());
		setter.append(test.setMethod());
	}
	/**
	 * @param attributeGroupRef The reference to the attribute group whose attributes are visited
	 */
	public void visitXSDAttributeGroupRef(XSDAttributeGroupRef attributeGroupRef)
	{
		// Only direct XSDAttribute entries of the referenced group are visited. Other entries are
		// skipped.
		XSDAttributeGroup attrGrp = attributeGroupRef.getRefAttributeGroup();
		for (Iterator iterator = attrGrp.getAttribute().iterator();
			 iterator.hasNext();
			)
		{
			Object object = iterator.next();
			if (object instanceof XSDAttribute) 
			{
				XSDAttribute attribute = (XSDAttribute)object;
				this.visitXSDAttribute(attribute);
			}
	
		}
	}


	/**
	 * Ignore it
	 * @param item com.ibm.etools.xmlschema.XSDGroup
	 */
	public void visitXSDGroup(XSDGroup item) 
	{
		// noop
	}

	/**
	 * @param groupScope The visited group scope
	 */
	public void visitXSDGroupScope(XSDGroupScope groupScope)
	{
		// Getter and setter text is kept here; inner class code goes to the complex type's buffer.
		TestGroupScope test = new TestGroupScope(groupScope, testComplexType);
		getter.append(test.getMethod());
		setter.append(test.setMethod());
		testComplexType.innerClassBuffer.append(test.getInnerClassBuffer());
	}

	/**
	 * Visits the simple content with a nested generator. 
	 */
	public void visitXSDSimpleContent(XSDSimpleContent simpleContent)
	{
		// Nested content gets a new generator that shares the same TestComplexType, and its output
		// is appended to this one's.
		TestSimpleComplex test = new TestSimpleComplex(simpleContent, testComplexType);
		getter.append(test.getMethod());
		setter.append(test.setMethod());

	}

	/**
	 * Visits the complex content with a nested generator. 
	 */
	public void visitXSDComplexContent(XSDComplexContent complexContent)
	{
		TestSimpleComplex test = new TestSimpleComplex(complexContent, testComplexType);
		getter.append(test.getMethod());
		setter.append(test.setMethod());


	}
}
