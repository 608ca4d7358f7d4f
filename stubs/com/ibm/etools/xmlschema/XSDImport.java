/*
 * Stand-in for the XML Schema model library: an import.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * An import, with the file its schemaLocation names read when the import is.
 */
public class XSDImport extends XSDNode implements XSDGlobalContent {
	XSDFile importedFile;

	XSDImport(XSDFile file, Element element) {
		super(file, element);
		importedFile = file.load(attribute("schemaLocation"));
	}

	/**
	 * The imported file; null when the import has no schemaLocation.
	 */
	public XSDFile getImportedFromAnotherFile() {
		return importedFile;
	}

	/**
	 * The prefix the importing file binds to the imported namespace.
	 */
	public String getNamespacePrefix() {
		return file.prefixOf(attribute("namespace"));
	}
}
