/*
 * Stand-in for the XML Schema model library: registration of its EMF package.
 */
package com.ibm.etools.xmlschema.impl;

import com.ibm.etools.xmlschema.XMLSchemaPackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The model's package.
 */
public class XMLSchemaPackageImpl extends EPackageImpl implements XMLSchemaPackage {
	private XMLSchemaPackageImpl() {
		setNsURI(eNS_URI);
	}

	/**
	 * Registers the package in EPackage.Registry.INSTANCE, once.
	 */
	public static XMLSchemaPackage init() {
		XMLSchemaPackage registered = (XMLSchemaPackage) EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered == null) {
			registered = new XMLSchemaPackageImpl();
			EPackage.Registry.INSTANCE.put(eNS_URI, registered);
		}
		return registered;
	}
}
