/*
 * Stand-in for the XML Schema model library: its EMF package.
 */
package com.ibm.etools.xmlschema;

import org.eclipse.emf.ecore.EPackage;

/**
 * The model's package, registered under eNS_URI.
 */
public interface XMLSchemaPackage extends EPackage {
	String eNS_URI = "http:///com/ibm/etools/xmlschema.ecore";
}
