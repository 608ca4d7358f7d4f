/*
 * Stand-in for the DTD model library: reading a DTD, handed on to trang's DTD parser.
 */
package com.ibm.etools.dtd.util;

import com.thaiopensource.xml.dtd.om.Dtd;
import com.thaiopensource.xml.dtd.parse.DtdParserImpl;
import com.thaiopensource.xml.em.UriEntityManager;

import java.io.File;

import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Parses a DTD file.
 */
public class DTDUtil {
	Dtd dtdFile;

	/**
	 * A DTD that cannot be read is reported on System.err and leaves getDTDFile() null.
	 */
	public void parse(ResourceSet resourceSet, String dtdFile) {
		try {
			this.dtdFile = new DtdParserImpl().parse(new File(dtdFile).toURI().toString(), new UriEntityManager());
		} catch (Exception e) {
			System.err.println("Cannot read DTD " + dtdFile + ": " + e);
		}
	}

	public Dtd getDTDFile() {
		return dtdFile;
	}
}
