/*
 * Stand-in for the DTD to XML Schema converter, handed on to trang.
 */
package com.ibm.etools.dtd.codegen.xsd;

import com.thaiopensource.relaxng.translate.Driver;

/**
 * Writes the XML Schema for a DTD.
 */
public class DTDToXSD {
	String encoding;
	String encodingTag;

	/**
	 * The schema is written in encoding and declares encodingTag, or encoding when the tag is empty.
	 */
	public void setEncoding(String encoding, String encodingTag) {
		this.encoding = encoding;
		this.encodingTag = encodingTag;
	}

	/**
	 * The two flags are options of the original converter that trang's conversion has no
	 * counterpart for.
	 */
	public void generate(String dtdFile, String xsdFile, boolean flag1, boolean flag2) throws Exception {
		String declared = encodingTag == null || encodingTag.length() == 0 ? encoding : encodingTag;
		String[] args = { "-I", "dtd", "-O", "xsd", "-o", "encoding=" + declared, dtdFile, xsdFile };
		if (new Driver().run(args) != 0)
			throw new Exception("trang could not convert " + dtdFile);
	}
}
