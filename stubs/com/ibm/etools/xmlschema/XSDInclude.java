/*
 * Stand-in for the XML Schema model library: an include.
 */
package com.ibm.etools.xmlschema;

import org.w3c.dom.Element;

/**
 * An include, with the file its schemaLocation names read when the include is.
 */
public class XSDInclude extends XSDNode implements XSDGlobalContent {
	XSDFile includedFile;

	XSDInclude(XSDFile file, Element element) {
		super(file, element);
		includedFile = file.load(attribute("schemaLocation"));
	}

	public XSDFile getIncludedFromAnotherFile() {
		return includedFile;
	}
}
