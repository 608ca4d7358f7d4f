package com.ibm.etools.xsd.codegen.xsdbeans.test;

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
import java.util.Vector;

/**
 * An XSDVisitor to generate the sample code to create, save and load a Schema document
 */
public class JavaSchemaTest extends XSDModelVisitor
{
  public static final String copyright = "(c) Copyright IBM Corporation 2000, 2002.";

  String packageName;
  String directory;
  String rootName;
  String rootVariable;

  String unmangledRootElementName;

  String factoryName;
  String factoryVariable;
  String encoding;
  String encodingTag;

  String sampleFilename;

  StringBuffer sb = new StringBuffer();
  StringBuffer initializeCall = new StringBuffer(); // used to generate
                                                    // calls to
                                                    // initialization
                                                    // method for each
                                                    // complex type
  StringBuffer printCall = new StringBuffer(); // used to generate calls
                                               // to printing method for
                                               // each complex type

  ContainedByRoot containedByRoot = null;
  boolean globalElementIsPrimitiveType = false;
  boolean generateDocType = false;
  boolean generateSchemaLocation = false;
  Vector importedSchema = new Vector();

  /**
   * JavaSchemaTest constructor.
   * @param xsdFile An XSDFile to be visited.
   * @param directory Where the generated file will reside.
   * @param packageName Package name of the generated code.
   * @param rootInputName Root element name.
   */
  public JavaSchemaTest(XSDFile xsdFile, String directory, String packageName, String rootInputName, String encoding, String encodingTag, String sample)
  {
    super(xsdFile);

    this.packageName = packageName;

    this.directory = directory;

    this.encoding = encoding;
    this.encodingTag = encodingTag;
    this.sampleFilename = sample;
    if (sampleFilename == null || sampleFilename.equals(""))
      sampleFilename = "sample.xml";
    this.unmangledRootElementName = rootInputName;

    this.rootName = GenerateUtil.convertToJavaIdentifier(rootInputName);
    this.rootVariable = GenerateUtil.instanceVariableName(rootName);

    this.factoryName = rootName + "Factory";
    this.factoryVariable = GenerateUtil.instanceVariableName(factoryName);
  }
  
  public void visitInclude(XSDInclude include) {
	XSDFile includedFile = include.getIncludedFromAnotherFile();
	if (includedFile != null) {
		// The nested visitor never has generate() called, so its containedByRoot stays null and
		// nothing in the included file is filtered. Its DTD/XSD flags stay false. Only its
		// generated text is merged here.
		JavaSchemaTest jst = new JavaSchemaTest(includedFile, directory, packageName, unmangledRootElementName, encoding, encodingTag, sampleFilename);
		jst.visit();
		sb.append(jst.sb.toString());
		initializeCall.append(jst.initializeCall.toString());
		printCall.append(jst.printCall.toString());
	}
  }
  
  public void visitImport(XSDImport xsdImport) {
  	XSDFile importedFile = xsdImport.getImportedFromAnotherFile();
  	if (importedFile != null) {
	JavaSchemaTest jst = new JavaSchemaTest(importedFile, directory, packageName, unmangledRootElementName, encoding, encodingTag, sampleFilename);
	jst.visit();
	sb.append(jst.sb.toString());
	initializeCall.append(jst.initializeCall.toString());
	printCall.append(jst.printCall.toString());		

	// Recorded only for imports, not includes. emitGrammar reads this list to emit
	// addImportedFileInfo calls when schemaLocation output is enabled. Imports found by nested
	// visitors are not added here.
	importedSchema.add(importedFile);
  	}
  }

  /**
   * Call the visit and emit methods to generate a file.
   */
  public void generate()
  {
    // This must be set before visit(), because the visit methods use it to skip types and elements
    // the root does not contain. emit() must run after visit(), since it reads sb and
    // globalElementIsPrimitiveType, which visiting fills in.
    containedByRoot = new ContainedByRoot(xsdFile, unmangledRootElementName);
    visit();
    emit();
  }
    public void enableDTDGrammar(boolean enable) {
  	generateDocType = enable;
    }
    
    public void enableXSDGrammar(boolean enable) {
    generateSchemaLocation = enable;
    }
      
  /**
   * This only ever sets the flag to true. A root whose referenced type is null or complex leaves
   * it false, and the sample then calls create<Root>() instead of init<Root>(root).
   */
  private void determineRootType(XSDGlobalElement globalElement)
  {
    XSDElementContent ec = globalElement.getContent();
    XSDType xsdType = ec.getReferencedType();
    if (xsdType != null)
    {
      if (xsdType instanceof XSDSimpleType || xsdType instanceof XSDBuiltInType)
      {
        globalElementIsPrimitiveType = true;
      }
    }
  }
  /**
   * Generate a test class for the global element.
   * @param globalElement
   */
  public void visitXSDGlobalElement(XSDGlobalElement globalElement)
  {
    boolean isRoot = false;
    if (globalElement.getName().equals(unmangledRootElementName))
    {
      isRoot = true;
      determineRootType(globalElement);
    }
    else
    {
      // A null containedByRoot means no filtering, which is the case in visitors created for
      // includes and imports.
      if (containedByRoot != null)
      {
        boolean ok = containedByRoot.isContainedByRoot(globalElement.getName());
        if (ok == false)
        {
          System.out.println("Global element " + globalElement.getName() + " is not contained by root");
          return;
        }
      }
    }
    TestGlobalElement test = new TestGlobalElement(globalElement, factoryVariable, isRoot);
    sb.append(test.toString());
  }

  /**
   * Generate a test class for the complex type.
   * @param complexType
   */
  public void visitXSDComplexType(XSDComplexType complexType)
  {
    // Complex types are never treated as the root here; only global elements can be.
    boolean isRoot = false;
    TestComplexType test;

    if (containedByRoot != null)
    {
      boolean ok = containedByRoot.isContainedByRoot(complexType.getName());
      if (ok == false)
      {
        System.out.println("Complex Type " + complexType.getName() + " is not contained by root");
        return;
      }
    }
    test = new TestComplexType(complexType, isRoot, TestComplexType.NEW_CLASS);
    test.setClassName(complexType.getName());
    test.setFactoryVariable(factoryVariable);
    test.process();
    sb.append(test.toString());
    initializeCall.append(test.getInitalizeCalls());
    printCall.append(test.getPrintCalls());
  }

  /**
   * Do not generate classes for attribute groups. Do nothing.
   */
  public void visitAttributeGroup(XSDAttributeGroup attributeGroup)
  {
    // do nothing
  }

  /**
   * Generate a test class for the simple type.
   * @param simpleType
   */
  public void visitSimpleType(XSDSimpleType simpleType)
  {
    // Unlike complex types, simple types are not checked against containedByRoot, so every one
    // gets a helper.
    boolean isRoot = false;
    TestSimpleType test;
    test = new TestSimpleType(simpleType, isRoot, TestComplexType.NEW_CLASS);
    test.setClassName(simpleType.getName());
    test.setFactoryVariable(factoryVariable);
    test.process();
    sb.append(test.toString());

    initializeCall.append(test.getInitalizeCalls());
    printCall.append(test.getPrintCalls());
  }

  /**
   * Do not generate classes for groups. Do nothing.
   */
  public void visitGroup(XSDGroup group)
  {
    // do nothing
  }

  /**
   * @param name File name.
   * @param sb The contents of the file.
   */
  public void toFile(String name, StringBuffer sb)
  {
    // For example, directory "out" and name "Sample" give "out" + File.separator + "Sample.java".
    GenerateUtil.toFile(directory + File.separator + name + ".java", sb);
  }

  private void emit()
  {
    StringBuffer outputBuffer = new StringBuffer();

    // add package statement
    if (packageName != null && !packageName.equals(""))
    {
      outputBuffer.append("package " + packageName + ";\n\n");
    }

    // add import statements
    outputBuffer.append("import com.ibm.etools.xmlschema.beans.*;\n");
    outputBuffer.append("import java.util.*;\n\n");

    String comment = "/**\n" + "* A sample program to show how to use the generated Java beans to:\n" + "*  - create and save an XML document\n"
        + "*  - load the XML document and print its content\n" + "*/\n";

    outputBuffer.append(comment);
    outputBuffer.append("public class Sample\n");
    outputBuffer.append("{\n");
    outputBuffer.append(factoryName + " " + factoryVariable + ";\n");
    outputBuffer.append(rootName + " " + rootVariable + ";\n");

    outputBuffer.append("\npublic Sample()\n");
    outputBuffer.append("{\n");
    outputBuffer.append("}\n\n");

    // The per-type helper methods collected during visiting go between the constructor and
    // createNewInstance.
    outputBuffer.append(sb.toString());

    emitCreateNewInstance(outputBuffer);
    emitLoadExistingInstance(outputBuffer);
    emitMainProgram(outputBuffer);

    outputBuffer.append("}\n");
    // The generated public class is named Sample, so the file must be Sample.java for it to
    // compile.
    toFile("Sample", outputBuffer);
  }

  private void emitInstanceVariables(StringBuffer sb)
  {

  }

  /**
   * Emit the main program that drives the sample Schema tests. 1) create a new XML document 2) load an existing XML document
   */
  private void emitMainProgram(StringBuffer sb)
  {
    String comment = "/**\n" + "* The main program.\n" + "* Creates an example XML document and then loads it\n" + "*/\n";

    sb.append(comment);
    sb.append("public static void main(String args[])\n");
    sb.append("{\n");
    sb.append("  Sample sample = new Sample();\n");
    // Both calls use the same file name, so loadExistingInstance reads back the document
    // createNewInstance just saved.
    sb.append("  sample.createNewInstance(\"" + this.sampleFilename + "\");\n");
    sb.append("  sample.loadExistingInstance(\"" + this.sampleFilename + "\");\n");
    sb.append("}\n");
  }

  /**
   * Generate the method that shows how to create a new document and populate it: 1) set up the factory 2) instantiate the
   * starting root element and the rest of the document tree 3) save the document
   * @param sb StringBuffer to add method to.
   */
  private void emitCreateNewInstance(StringBuffer sb)
  {
    // add a docheader
    String comment = "/**\n" + "* Create a new XML document using the generated " + factoryName + " class\n"
        + "*   @param filename The XML file name\n" + "*/" + "\n";
    sb.append(comment);

    sb.append("void createNewInstance(String filename)\n");
    // emitPackageName writes the opening "{" of the method body, so it must come right after the
    // signature.
    emitPackageName(sb); // set the Java package name
    emitLocalPrefix(sb); // is element and/or attribute qualified?
    // The DTD/schemaLocation hints are emitted only in createNewInstance. Loading does not need
    // them.
    emitGrammar(sb);

    sb.append("// encoding for output document\n");
    sb.append(factoryVariable + ".setEncoding(" + "\"" + this.encoding + "\");\n\n");

    // The encoding tag is optional and is skipped when null or empty, while setEncoding is always
    // emitted.
    if (encodingTag != null && !encodingTag.equals("")) {
	sb.append("// encoding tag for xml declaration\n");
	sb.append(factoryVariable + ".setEncodingTag(" + "\"" + this.encodingTag + "\");\n\n");
    }
    
    sb.append("// Create the root element in the document using the specified root element name\n");
    // For example, prefix "po:" and root "purchaseOrder" give createRoot("po:purchaseOrder"). The
    // unmangled XML name is used here, not the Java identifier.
    sb.append(rootVariable + " = (" + rootName + ") " + factoryVariable + ".createRoot(" + "\"" + getRootElementPrefix() + unmangledRootElementName + "\"" + ");\n");
    // A primitive root has no create method of its own, so its init method is passed the root
    // instead.
    if (globalElementIsPrimitiveType)
    {
      sb.append("init" + rootName + "(" + rootVariable + ");\n");
    }
    else
    {
      sb.append("create" + rootName + "();\n");
    }

    // save the contents the factory's representation of the existing
    // document
    sb.append("\n" + factoryVariable + ".save(filename);\n");
    sb.append("}\n\n");
  }

  /**
   * Generate the method that shows how to load an existing document and print its contents: 1) load the XML document 2) print the
   * document starting at the root element
   * @param sb StringBuffer to add method to.
   */
  private void emitLoadExistingInstance(StringBuffer sb)
  {
    // add a docheader
    String comment = "/**\n" + "* Load an XML document using the generated " + factoryName + " class\n"
        + "*   @param filename An existing XML file name\n" + "*/" + "\n";
    sb.append(comment);

    sb.append("void loadExistingInstance(String filename)\n");
    emitPackageName(sb); // set the Java package name
    emitLocalPrefix(sb); // is element and/or attribute qualified?

    sb.append("// Load the document\n");
    sb.append(rootVariable + " = (" + rootName + ") " + factoryVariable + ".loadDocument(filename);\n");
    // This mirrors createNewInstance: a primitive root's print method takes the root as an
    // argument.
    if (globalElementIsPrimitiveType)
    {
      sb.append("print" + rootName + "(" + rootVariable + ");\n");
    }
    else
    {
      sb.append("print" + rootName + "();\n");
    }

    sb.append("}\n\n");
  }

  private void emitPackageName(StringBuffer sb)
  {
    sb.append("{\n");
    sb.append(factoryVariable + " = new " + factoryName + "();\n");
    sb.append(factoryVariable + ".setPackageName(\"" + packageName + "\");\n");
    sb.append("\n");

  }

  /**
   * This is a rough implementation to determine if element and/or attribute names are agressively qualified. When qualifying names, the
   * user may specify a user defined prefix. In this case, this prefix will be used.
   */
  private void emitLocalPrefix(StringBuffer sb)
  {
    String prefix = xsdFile.getNamespacePrefix();
    boolean genPrefix = false;
    String elementFormQualified = xsdFile.getElementFormDefault();
    String attributeFormQualified = xsdFile.getAttributeFormDefault();

    // genPrefix makes sure setPrefix is emitted at most once, even when both element and attribute
    // forms are qualified. A null or empty prefix emits no setPrefix, but the qualified flags are
    // still set.
    if (elementFormQualified != null && elementFormQualified.equals("qualified"))
    {
      if (prefix != null && !prefix.equals(""))
      {
        sb.append(factoryVariable + ".setPrefix(\"" + prefix + "\");\n");
        genPrefix = true;
      }
      sb.append(factoryVariable + ".setElementQualified(true);\n");
    }

    if (attributeFormQualified != null && attributeFormQualified.equals("qualified"))
    {
      if ((genPrefix == false) && (prefix != null && !prefix.equals("")))
      {
        sb.append(factoryVariable + ".setPrefix(\"" + prefix + "\");\n");
        genPrefix = true;
      }
      sb.append(factoryVariable + ".setAttributeQualified(true);\n");
    }

    // The blank separator line appears only when setPrefix was written.
    if (genPrefix)
      sb.append("\n");
  }

  /**
   * The DTD takes precedence: if both grammars are enabled, only the DTD hint is emitted. If
   * neither is enabled, nothing is written.
   */
  private void emitGrammar(StringBuffer sb) {
  	
    	if (generateDocType) {
    		
		sb.append("// include DOCTYPE for validation\n");
		// ".dtd" is appended to whatever getName() returns; for example, "po" gives "po.dtd".
		sb.append(factoryVariable + ".setDTDFileName(\"" + xsdFile.getName() + ".dtd" + "\");\n");
		sb.append("\n");
		return; 	
    	}
    	
    	if (generateSchemaLocation) {
    			    		
		sb.append("// include schemaLocation hint for validation\n");
		sb.append(factoryVariable + ".setXSDFileName(\"" + xsdFile.getName() + ".xsd" + "\");\n");

		String targetNamespace = xsdFile.getTargetNamespace();
		if (targetNamespace != null && (!targetNamespace.equals("")) ) 
			sb.append(factoryVariable + ".setNamespaceURI(\"" + targetNamespace + "\");\n");
			
		for (int i=0; i < importedSchema.size(); i++) {
			XSDFile importedFile = (XSDFile) importedSchema.elementAt(i);

			String uri = importedFile.getTargetNamespace();
			String importedFileName = importedFile.getName() + ".xsd";
			String nsprefix = importedFile.getNamespacePrefix();
			// An import with a null prefix is skipped, while an empty prefix is still emitted.
			if (nsprefix != null)
				sb.append(factoryVariable + ".addImportedFileInfo(" + "\"" + importedFileName + "\", " + "\"" + nsprefix + "\", " + "\"" + uri + "\"" + ");\n");
		}
		sb.append("\n");
		return; 	
    	}
    
    }

  /**
   * Examples: a declared prefix "po" gives "po:". With no prefix and qualified elements, the
   * result is "". With no prefix, unqualified elements and a target namespace, the result is "x:".
   * Otherwise it is "".
   */
  private String getRootElementPrefix()
  {
    String prefix = xsdFile.getNamespacePrefix();

    if (prefix == null || prefix.equals(""))
    {
      // no prefix... use invented x: if unqualified and there is a target namespace
      String elementFormQualified = xsdFile.getElementFormDefault();
      if (elementFormQualified != null && elementFormQualified.equals("qualified"))
      {
        prefix = "";
      }
      else
      {
        String targetNamespace = xsdFile.getTargetNamespace();
        if (targetNamespace != null && !targetNamespace.equals(""))
        {
          prefix = "x:";
        }
        else
        {
          prefix = "";
        }
      }
    }
    else
    {
      // append colon if prefix exists
      prefix += ":";
    }

    return prefix;
  }
}
