/*
 * Builds Java classes, and optionally a sample program, from an XML Schema or a DTD given as
 * command-line options. Either main or the platform calls run, which registers the schema and DTD
 * packages, reads the options and checks them. For a DTD, run first converts it to an intermediate
 * .xsd file next to it. It then detects the input's encoding into the encoding and encodingTag
 * fields, which the constructor passes to the sample generator. The constructor taking file names
 * does all the generation work, so building one is the same as running the tool.
 */
package com.ibm.etools.xsd.codegen.xsdbeans.command;

import com.ibm.encoding.resource.EncodingHelper;
import com.ibm.etools.dtd.DTDPackage;
import com.ibm.etools.dtd.codegen.xsd.DTDToXSD;
import com.ibm.etools.dtd.impl.DTDFactoryImpl;
import com.ibm.etools.dtd.impl.DTDPackageImpl;
import com.ibm.etools.dtd.util.DTDUtil;
import com.ibm.etools.xmlschema.XMLSchemaPackage;
import com.ibm.etools.xmlschema.XSDFile;
import com.ibm.etools.xmlschema.impl.XMLSchemaPackageImpl;
import com.ibm.etools.xmlschema.util.XSDUtil;
import com.ibm.etools.xsd.codegen.xsdbeans.JavaFromSchema;
import com.ibm.etools.xsd.codegen.xsdbeans.test.JavaSchemaTest;

import java.io.File;
import java.io.FileInputStream;

import org.eclipse.core.boot.IPlatformRunnable;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class SchemaToJava implements IPlatformRunnable {
	public static final String copyright = "(c) Copyright IBM Corporation 2000, 2002."; //$NON-NLS-1$
	public static void main(String args[]) {
		SchemaToJava s2j = new SchemaToJava();
		s2j.run(args);
	}
	public SchemaToJava() {
		super();
	}

	/**
	 * Parses the schema, emits the factory through JavaFromSchema, and only when genSample is set
	 * also writes the sample with the given encoding; both generators share the same parsed
	 * XSDFile.
	 */
	public SchemaToJava(
		String schemaFilename,
		String dirname,
		String javaPackage,
		String rootElement,
		boolean genSample,
		String encoding,
		String encodingTag,
		String sampleFilename) {
		XSDUtil xsdUtil = new XSDUtil();
		xsdUtil.parse(schemaFilename);
		XSDFile xsdFile = xsdUtil.getXSDFile();
		JavaFromSchema jfs =
			new JavaFromSchema(xsdFile, dirname, javaPackage, rootElement);
		jfs.emitFactory();

		if (genSample) {
			JavaSchemaTest jst =
				new JavaSchemaTest(
					xsdFile,
					dirname,
					javaPackage,
					rootElement,
					encoding,
					encodingTag,
					sampleFilename);
			jst.generate();
		}
	}
	public static void usage() {
		System.err.println(
			"Usage: xsd2Java -xsd input.xsd -package PackageName -root Root element -dir Directory -sample sample.xml"); //$NON-NLS-1$
		System.err.println();
		System.err.println(
			"  -xsd     Input XSD file"); //$NON-NLS-1$
		System.err.println(
			"  -dtd     Input DTD file"); //$NON-NLS-1$
		System.err.println(
			"  -package Java package for the generated classes (default = empty)"); //$NON-NLS-1$
		System.err.println(
			"  -root    Root element for the generated classes"); //$NON-NLS-1$
		System.err.println(
			"  -sample  Generate a sample that writes this XML file (default = no sample)"); //$NON-NLS-1$
		System.err.println(
			"  -dir     Output directory"); //$NON-NLS-1$
		System.err.println();
	}
	protected String encoding = null;
	protected String encodingTag = null;
	/**
	 * The defaults are assigned before the file is opened, so if opening or reading fails, the
	 * platform default encoding and an empty tag remain. Exceptions are swallowed, and the stream
	 * is closed in finally whether or not reading succeeded.
	 */
	public void determineEncoding(String fileName) {
		// set defaults
		encoding = EncodingHelper.getDefaultEncoding();
		encodingTag = ""; //$NON-NLS-1$
		// get actual
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(fileName);
			EncodingHelper encodingHelper = new EncodingHelper(inputStream);
			encoding = encodingHelper.getEncoding();
			encodingTag = encodingHelper.getEncodingTag();
		} catch (Exception e) {
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();
			} catch (Exception e) {
			}
		}
	}
	/**
	 * The arguments object must be a String array, as main passes; any other type fails the cast.
	 * Every path returns null, including errors, which are reported only on the console.
	 */
	public Object run(Object arguments) {
		String args[] = (String[]) arguments;

		String sep = File.separator;
		String dirname = null;
		// Set default directory depending on platform
		if (sep.equals("/")) { //$NON-NLS-1$
			dirname = "./"; //$NON-NLS-1$
		} else {
			dirname = ".\\"; //$NON-NLS-1$
		}
		String schemaFilename = null;
		String dtdFilename = null;
		String javaPackage = ""; //$NON-NLS-1$
		String rootElement = null;
		boolean genSample = false;
		String sampleFilename = null;

		XMLSchemaPackageImpl.init();

		DTDPackageImpl.init();
		DTDFactoryImpl dtdFactory = (DTDFactoryImpl) DTDFactoryImpl.instance();

		// A failed lookup or cast here ends the run before any option is read.
		try {
			XMLSchemaPackage schemaPackage =
				(XMLSchemaPackage) EPackage
					.Registry
					.INSTANCE
					.getEPackage("http:///com/ibm/etools/xmlschema.ecore"); //$NON-NLS-1$
			DTDPackage dtdPackage =
				(DTDPackage) EPackage
					.Registry
					.INSTANCE
					.getEPackage("http:///com/ibm/etools/dtd.ecore"); //$NON-NLS-1$
		} catch (Exception e) {
			System.out.println("Exception caught while setting packages: " + e); //$NON-NLS-1$
			return null;
		}
		if (args.length == 0) {
			usage();
			return null;
		}
		// Each option takes the next argument as its value; for -sample, the sample file name is
		// optional. If an option is repeated, the last value wins.
		try {
			for (int i = 0; i < args.length; i++) {
				String arg = args[i];
				if (arg.equals("-dir")) { //$NON-NLS-1$
					i++;
					dirname = args[i];
				} else if (arg.equals("-xsd")) { //$NON-NLS-1$
					i++;
					schemaFilename = args[i];
				} else if (arg.equals("-dtd")) { //$NON-NLS-1$
					i++;
					dtdFilename = args[i];
				} else if (arg.equals("-package")) { //$NON-NLS-1$
					i++;
					javaPackage = args[i];
				} else if (arg.equals("-root")) { //$NON-NLS-1$
					i++;
					rootElement = args[i];
				} else if (arg.equals("-sample")) { //$NON-NLS-1$
					genSample = true;
					// The file name may be left out; the sample then writes sample.xml.
					if (i + 1 < args.length && !args[i + 1].startsWith("-")) { //$NON-NLS-1$
						i++;
						sampleFilename = args[i];
					}
				} else {
					System.err.println("Unknown option specified: " + arg); //$NON-NLS-1$
					usage();
					return null;
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// The last option has no value after it.
			System.err.println("No value specified for option: " + args[args.length - 1]); //$NON-NLS-1$
			usage();
			return null;
		}
		if (javaPackage == null) {
			javaPackage = ""; //$NON-NLS-1$
		}
		if ((schemaFilename == null) && (dtdFilename == null)) {
			System.err.println(
				"You must specify a XSD file or a DTD file"); //$NON-NLS-1$
			usage();
			return null;
		}
		// When both -xsd and -dtd are given, the DTD wins: schemaFilename is replaced by the
		// generated schema's path, e.g. "schemas/po.dtd" becomes "schemas/po.xsd".
		if (dtdFilename != null) {
			schemaFilename =
				getFullNameWithoutExtension(dtdFilename) + ".xsd"; //$NON-NLS-1$
			DTDUtil dtdUtil = new DTDUtil();
			ResourceSet rs = new ResourceSetImpl();
			dtdUtil.parse(rs, dtdFilename);
			dtdUtil.getDTDFile();
			// The DTD's encoding is passed to the converter so the intermediate schema is written
			// in the same encoding.
			determineEncoding(dtdFilename);
			DTDToXSD dtd2xsd = new DTDToXSD();
			dtd2xsd.setEncoding(encoding, encodingTag);
			try {
				dtd2xsd.generate(
					dtdFilename,
					schemaFilename,
					true,
					true);
			} catch (Exception e) {
				System.out.println("Exception caught while generating intermediate schema: " + e); //$NON-NLS-1$
				return null;
			}
		}

		/** Get encoding if one has not been found  */
		if (encoding == null) {
			determineEncoding(schemaFilename);
		}
		new SchemaToJava(
				schemaFilename,
				dirname,
				javaPackage,
				rootElement,
				genSample,
				encoding,
				encodingTag,
				sampleFilename);
		return null;
	}
	/**
	 * An extension is stripped only when its dot lies after the last separator: "out/po.dtd" gives
	 * "out/po", while "a.b/po" is returned unchanged because its dot belongs to the directory.
	 */
	private String getFullNameWithoutExtension(String fullName) {
		// locate index of where name ends and extension begins
		int pos = fullName.lastIndexOf('.');
		// locate last directory marker in name
		int sp =
			fullName.lastIndexOf(File.separator)
				+ 1;
		// if there is an extension strip it

		if (pos >= 0 && pos >= sp)
			fullName = fullName.substring(0, pos);

		return fullName;
	}
}
