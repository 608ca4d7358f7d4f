package com.ibm.etools.xsd.codegen.xsdbeans;

import com.ibm.etools.xmlschema.XSDAttributeGroup;
import com.ibm.etools.xmlschema.XSDBuiltInType;
import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDElementContent;
import com.ibm.etools.xmlschema.XSDFile;
import com.ibm.etools.xmlschema.XSDGlobalElement;
import com.ibm.etools.xmlschema.XSDGroup;
import com.ibm.etools.xmlschema.XSDImport;
import com.ibm.etools.xmlschema.XSDInclude;
import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.XSDType;
import com.ibm.etools.xmlschema.codegen.GenerateUtil;
import com.ibm.etools.xmlschema.codegen.XSDModelVisitor;

import java.io.File;

/**
 * Generate bean classes for elements and complexTypes in an XSD definition file.
 * The classes that are generated are subclasses of BaseType. The subclass
 * provides typed accessors for the child nodes of the bean.
 */
 

public class JavaFromSchema extends XSDModelVisitor {
   public static final String  copyright = "(c) Copyright Acme Software 2000, 2002."; //$NON-NLS-1$
   String packageName;
   String directory;
   String rootName; // this will be Java safe
   /**
    * Kept unconverted so it can be compared with schema element names and handed to the generators
    * for included and imported files, which convert it again themselves.
    */
   String unmangledRootElementName; // this will not be
   XSDGlobalElement globalRootElement;
   /**
    * Collects the factory methods of every generated class, including those from included and
    * imported files, for emitFactory to place in the factory class body.
    */
   StringBuffer constructorBuffer;

   /**
	 * Constructor for generating all of the java bean classes.
	 * 
	 * This base class takes in a full package name for the beans and the path to 
	 * write the beans. The root name is provided if this file is a proper subset of
	 * the overall xml namespace.
	 * 
	 */

   public JavaFromSchema(XSDFile xsdFile, String directory, String packageName, String rootName) {
   	   super(xsdFile);
   	   constructorBuffer = new StringBuffer();
   	   this.packageName = packageName;
   	   this.directory = directory;
       if (rootName!=null) {
          this.unmangledRootElementName = rootName;
           this.rootName = GenerateUtil.convertToJavaIdentifier(rootName);
       }
       else {
           this.rootName = rootName;
       }
       // Generation runs inside the constructor, so every field above must be set first. Class
       // files are written, and constructorBuffer is filled, as soon as the object exists.
       visit();
   }


    /**
	 * Visit an XSDGlobalElement instance.
	 * It will create a BaseType subclass that provides access methods to
	 * the complex data type.
	 */
	public void visitXSDGlobalElement(XSDGlobalElement globalElement) {
        // When no root name was given, this never matches, because equals(null) is false. If
        // several global elements share the root name, the last one visited is kept.
        if (globalElement.getName().equals(unmangledRootElementName)) {
            this.globalRootElement = globalElement; 
        }
        StringBuffer sb = new StringBuffer();
		emitHeaderInfo(sb);
		EmitGlobalElement emit = new EmitGlobalElement(globalElement);
		sb.append(emit.toString());
		// The getters go into this class's own file, but its factory method is held back for the
		// single factory class.
		constructorBuffer.append(emit.getConstructor());
		toFile(emit.getClassName(), sb);
	}
	
	/**
	 * Visit an XSDComplexType instance.
	 * It will create a BaseType subclass that provides access methods to
	 * the complex data type.
	 */
	 public void visitXSDComplexType(XSDComplexType complexType) {
		StringBuffer sb = new StringBuffer();
		emitHeaderInfo(sb);
		EmitComplexType emit = new EmitComplexType(complexType, EmitComplexType.NEW_CLASS);
		emit.setClassName(complexType.getName());
		emit.process();
		sb.append(emit.toString());
		constructorBuffer.append(emit.getConstructor());
		toFile(emit.getClassName(), sb);
	 }

	 /**
	  * Attribute groups get no class of their own.
	  */
	 public void visitAttributeGroup(XSDAttributeGroup attributeGroup) {
	 }

	 public void visitSimpleType(XSDSimpleType simpleType) {
		StringBuffer sb = new StringBuffer();
		emitHeaderInfo(sb);
		EmitSimpleType emit = new EmitSimpleType(simpleType);
		emit.setClassName(simpleType.getName());
		emit.process();
		sb.append(emit.toString());
		constructorBuffer.append(emit.getConstructor());
		toFile(emit.getClassName(), sb);
	 }

	 /**
	  * Recursively build classes for included files.
	  *
	  */
	 public void visitInclude(XSDInclude include) {
		 XSDFile includedFile = include.getIncludedFromAnotherFile();
	     if (includedFile!=null) {
	    	    // A qualified including file passes its namespace prefix to the included file
	    	    // before that file's classes are generated, so its local element names carry the
	    	    // same prefix.
	    	    String elementFormQualified = xsdFile.getElementFormDefault();
	    	    if (elementFormQualified!=null && elementFormQualified.equals("qualified")) {  //$NON-NLS-1$
	    	    	String nsPrefix = xsdFile.getNamespacePrefix();
	    	    	includedFile.setNamespacePrefix(nsPrefix);
	    	    }
				// The nested generator writes its classes to the same directory and package. Only
				// its factory methods are merged here, and its emitFactory is never called, so one
				// factory covers all the files.
				JavaFromSchema jfs = new JavaFromSchema(includedFile, directory, packageName, unmangledRootElementName);
				constructorBuffer.append(jfs.constructorBuffer.toString());
	     }
	 }
	 
	 /**
	  * Recursively build classes for imported files.
	  *
	  */
	 public void visitImport(XSDImport xsdImport) {
		 XSDFile importedFile = xsdImport.getImportedFromAnotherFile();
	     if (importedFile!=null) {
			JavaFromSchema jfs = new JavaFromSchema(importedFile, directory, packageName, unmangledRootElementName);
			constructorBuffer.append(jfs.constructorBuffer.toString());
	     }
	 }

	 /**
	  * Model groups get no class of their own.
	  */
	 public void visitGroup(XSDGroup group) {
	 }

	/**
	 * Write the generated source to a .java file in the output directory
	 */
	public void toFile(String name, StringBuffer sb) {
		// Example: directory "out" and name "Order" give "out/Order.java" on a system whose
		// separator is "/".
		GenerateUtil.toFile(directory + File.separator + name + ".java", sb); //$NON-NLS-1$
	}

	/**
	 * Build the java beans factory
	 */
    public void emitFactory() {
		StringBuffer factoryBuffer = new StringBuffer();
		emitHeaderInfo(factoryBuffer);
        String factoryName = null;
        if (rootName!=null) {
            // Example: rootName "PurchaseOrder" gives "PurchaseOrderFactory". Without a root name,
            // the fixed name XSDBeansFactory is used.
            factoryName = rootName + "Factory"; //$NON-NLS-1$
        }
        else {
            factoryName = "XSDBeansFactory"; //$NON-NLS-1$
        }        
        factoryName=GenerateUtil.convertToJavaIdentifier(factoryName);
        factoryBuffer.append("/**"); //$NON-NLS-1$
        factoryBuffer.append("\n"); //$NON-NLS-1$
        factoryBuffer.append("* Provides convenience methods for creating Java beans for elements\n"); //$NON-NLS-1$
        factoryBuffer.append("* in this XML document\n"); //$NON-NLS-1$
        factoryBuffer.append("*/"); //$NON-NLS-1$
        factoryBuffer.append("\n"); //$NON-NLS-1$
        
        factoryBuffer.append("public class " + factoryName +" extends Factory\n"); //$NON-NLS-1$ //$NON-NLS-2$
        factoryBuffer.append("{\n"); //$NON-NLS-1$
        factoryBuffer.append("public " + factoryName + "()\n"); //$NON-NLS-1$ //$NON-NLS-2$
        factoryBuffer.append("{\n"); //$NON-NLS-1$
        factoryBuffer.append("super();\n"); //$NON-NLS-1$
        factoryBuffer.append("}\n\n"); //$NON-NLS-1$
        
        // This stays the complex-type variant unless the root element was found and its type is
        // simple or built in.
        String createRootMethodName = JavaBeanConstant.CREATE_ROOT_DOM_FROM_COMPLEX_TYPE;
        if (globalRootElement!=null) {
        	XSDElementContent ec = globalRootElement.getContent();
        	// A type referenced by name takes precedence. The type declared inline is used only
        	// when there is no reference.
        	XSDType xsdType = ec.getReferencedType();
        	if (xsdType==null) {
        		xsdType = ec.getType();
        	}
        	if (xsdType instanceof XSDSimpleType || xsdType instanceof XSDBuiltInType) {
        		createRootMethodName = JavaBeanConstant.CREATE_ROOT_DOM_FROM_SIMPLE_TYPE;
        	}
        }
        if (rootName!=null) {
        factoryBuffer.append("/**"); //$NON-NLS-1$
        factoryBuffer.append("\n"); //$NON-NLS-1$
        factoryBuffer.append("* Create the Java bean " + rootName + " for the root element\n"); //$NON-NLS-1$ //$NON-NLS-2$
        factoryBuffer.append("*   @param rootElementname The tag for the root element\n"); //$NON-NLS-1$
        factoryBuffer.append("*   @return " + rootName + " The Java bean representing this element\n"); //$NON-NLS-1$ //$NON-NLS-2$
        factoryBuffer.append("*/"); //$NON-NLS-1$
        factoryBuffer.append("\n"); //$NON-NLS-1$
        
        factoryBuffer.append("public " + rootName + " createRoot(String rootElementname)\n"); //$NON-NLS-1$ //$NON-NLS-2$
        factoryBuffer.append("{\n"); //$NON-NLS-1$
        // Example output: return (Order) createRootDOMFromComplexType("Order",rootElementname);
        factoryBuffer.append("return (" +rootName + ") " + createRootMethodName + "(" + "\"" + rootName + "\""+ ",rootElementname);\n"); //$NON-NLS-1$ //$NON-NLS-2$
        factoryBuffer.append("}\n\n"); //$NON-NLS-1$
        }
        if (rootName!=null) {
        // generate load of the root element
        factoryBuffer.append("/**"); //$NON-NLS-1$
        factoryBuffer.append("\n"); //$NON-NLS-1$
        factoryBuffer.append("* Create the Java bean " + rootName + " by loading the XML file\n"); //$NON-NLS-1$ //$NON-NLS-2$
        factoryBuffer.append("*   @param filename The XML file name\n"); //$NON-NLS-1$
        factoryBuffer.append("*   @return " + rootName + " The Java bean representing the root element\n"); //$NON-NLS-1$ //$NON-NLS-2$
        factoryBuffer.append("*/"); //$NON-NLS-1$
        factoryBuffer.append("\n"); //$NON-NLS-1$
        
        factoryBuffer.append("public " + rootName + " loadDocument(String filename)\n"); //$NON-NLS-1$ //$NON-NLS-2$
        factoryBuffer.append("{\n"); //$NON-NLS-1$
        factoryBuffer.append("return (" +rootName + ") " + "loadDocument(" + "\"" + rootName + "\""+ ",filename);\n"); //$NON-NLS-1$ //$NON-NLS-2$
        factoryBuffer.append("}\n\n"); //$NON-NLS-1$
        }
        else {
        // Without a root name, the generated loadDocument takes the bean class name at run time
        // instead of a fixed cast.
        factoryBuffer.append("/**"); //$NON-NLS-1$
        factoryBuffer.append("\n"); //$NON-NLS-1$
        factoryBuffer.append("* Create the Java Bean by loading the XML file\n"); //$NON-NLS-1$
        factoryBuffer.append("*   @param className The Java Bean to be loaded representing the root element.\n"); //$NON-NLS-1$
        factoryBuffer.append("*   @param filename The XML file name\n"); //$NON-NLS-1$
        factoryBuffer.append("*   @return BaseType The Java Bean representing the root element\n"); //$NON-NLS-1$
        factoryBuffer.append("*/"); //$NON-NLS-1$
        factoryBuffer.append("\n"); //$NON-NLS-1$
        factoryBuffer.append("public BaseType loadDocument(String className, String filename)\n"); //$NON-NLS-1$
        factoryBuffer.append("{\n"); //$NON-NLS-1$
        factoryBuffer.append("  return super.loadDocument(className,filename);\n"); //$NON-NLS-1$
        factoryBuffer.append("}\n\n"); //$NON-NLS-1$
        }
        
        // The merged per-type methods must come before the closing brace of the class.
        factoryBuffer.append(constructorBuffer.toString());
        factoryBuffer.append("}\n"); //$NON-NLS-1$

        toFile(factoryName, factoryBuffer);
    }


    /**
     * Add the package and import statements
     */
    private void emitHeaderInfo(StringBuffer sb) {
    	// A null or empty package name leaves the generated classes in the default package with no
    	// package statement.
    	if (packageName!=null && !packageName.equals("")) { //$NON-NLS-1$
            sb.append("package " + packageName); //$NON-NLS-1$
            sb.append(";\n\n");       //$NON-NLS-1$
    	}
    	sb.append("import java.util.*;\n"); //$NON-NLS-1$
    	sb.append("import java.text.DateFormat;\n"); //$NON-NLS-1$
    	sb.append("import com.ibm.etools.xmlschema.beans.*;\n"); //$NON-NLS-1$
        sb.append("\n"); //$NON-NLS-1$
     }

}
