package com.ibm.etools.xsd.codegen.xsdbeans;

import com.ibm.etools.xmlschema.XSDAttributeGroup;
import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDFile;
import com.ibm.etools.xmlschema.XSDGlobalElement;
import com.ibm.etools.xmlschema.XSDGroup;
import com.ibm.etools.xmlschema.XSDImport;
import com.ibm.etools.xmlschema.XSDInclude;
import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.codegen.GenerateUtil;
import com.ibm.etools.xmlschema.codegen.XSDModelVisitor;

import java.util.Vector;

/**
 * Build a Java Collection consisting of the renamed XSD  object classes.
 */

public  class JavaFromSchemaHelper extends XSDModelVisitor {
	   public static final String  copyright = "(c) Copyright Acme Software 2002."; //$NON-NLS-1$
	   /**
	    * Identifiers are kept in visit order. Duplicates are not removed.
	    */
	   Vector cache = new Vector();

		/**
		 * Collect all of the Java class names in a single vector.
		 */

		public JavaFromSchemaHelper(XSDFile xsdFile) {
			super(xsdFile);
			// Visiting happens in the constructor, so getJavaFilenames is complete as soon as the
			// object exists.
			visit();
		}
		
		
		/**
		 * Get all of the collected Java class names
		 */

	   public  Vector getJavaFilenames() {
	   	   return cache;
	   }
	   
	   /**
		 * Visit an XSDGlobalElement instance.
		 * It records the Java identifier for the element name.
		 */
		public void visitXSDGlobalElement(XSDGlobalElement globalElement) {
			cache.add(GenerateUtil.convertToJavaIdentifier(globalElement.getName()));
		}
		
		/**
		 * Visit an XSDComplexType instance.
		 * It records the Java identifier for the type name.
		 */
		 public void visitXSDComplexType(XSDComplexType complexType) {
	     	cache.add(GenerateUtil.convertToJavaIdentifier(complexType.getName()));
		 }

		 public void visitAttributeGroup(XSDAttributeGroup attributeGroup) {
		 }

		 public void visitSimpleType(XSDSimpleType simpleType) {
			cache.add(GenerateUtil.convertToJavaIdentifier(simpleType.getName()));
		 }

		 /**
		  * Includes and imports are not followed here, so names declared in other files are not
		  * listed.
		  */
		 public void visitInclude(XSDInclude include) {
		 }
		 
		 public void visitImport(XSDImport xsdImport) {
		 }

		public void visitGroup(XSDGroup group) {
		}
	}
