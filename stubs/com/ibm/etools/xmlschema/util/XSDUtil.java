/*
 * Stand-in for the XML Schema model library: reading a schema file into the model.
 */
package com.ibm.etools.xmlschema.util;

import com.ibm.etools.xmlschema.XSDFile;

import java.util.Hashtable;

/**
 * Parses a schema file with the files it includes and imports.
 */
public class XSDUtil {
	XSDFile xsdFile;

	/**
	 * A file that cannot be read is reported on System.err and leaves getXSDFile() null.
	 */
	public void parse(String filename) {
		xsdFile = XSDFile.load(filename, null, new Hashtable());
	}

	public XSDFile getXSDFile() {
		return xsdFile;
	}
}
