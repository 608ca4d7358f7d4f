/*
 * Stand-in for the DTD model library: registration of its EMF package.
 */
package com.ibm.etools.dtd.impl;

import com.ibm.etools.dtd.DTDPackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The DTD model's package.
 */
public class DTDPackageImpl extends EPackageImpl implements DTDPackage {
	private DTDPackageImpl() {
		setNsURI(eNS_URI);
	}

	/**
	 * Registers the package in EPackage.Registry.INSTANCE, once.
	 */
	public static DTDPackage init() {
		DTDPackage registered = (DTDPackage) EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered == null) {
			registered = new DTDPackageImpl();
			EPackage.Registry.INSTANCE.put(eNS_URI, registered);
		}
		return registered;
	}
}
