/*
 * Stand-in for the DTD model library: its EMF package.
 */
package com.ibm.etools.dtd;

import org.eclipse.emf.ecore.EPackage;

/**
 * The DTD model's package, registered under eNS_URI.
 */
public interface DTDPackage extends EPackage {
	String eNS_URI = "http:///com/ibm/etools/dtd.ecore";
}
