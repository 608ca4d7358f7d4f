/*
 * Stand-in for the DTD model library: its EMF factory.
 */
package com.ibm.etools.dtd.impl;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The one factory of the DTD model.
 */
public class DTDFactoryImpl extends EFactoryImpl {
	private static DTDFactoryImpl instance;

	public static EFactory instance() {
		if (instance == null)
			instance = new DTDFactoryImpl();
		return instance;
	}
}
