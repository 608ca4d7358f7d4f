/*
 * Walks a parsed schema from a named root and records the names reachable from it, so that later
 * calls can ask whether a type belongs to that root. The constructor picks the first global
 * element or complex type in file order whose name matches and recurses through its content. It
 * follows complex types, group scopes, group references, local elements and element references.
 * Each visit adds to cache, and processList keeps named elements and types from being walked
 * twice, which stops cycles. All the walking happens during construction; isContainedByRoot only
 * reads the result.
 */
package com.ibm.etools.xsd.codegen.xsdbeans.test;

import com.ibm.etools.xmlschema.XSDBuiltInType;
import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDComplexTypeContent;
import com.ibm.etools.xmlschema.XSDElement;
import com.ibm.etools.xmlschema.XSDElementContent;
import com.ibm.etools.xmlschema.XSDElementRef;
import com.ibm.etools.xmlschema.XSDFile;
import com.ibm.etools.xmlschema.XSDGlobalContent;
import com.ibm.etools.xmlschema.XSDGlobalElement;
import com.ibm.etools.xmlschema.XSDGroupContent;
import com.ibm.etools.xmlschema.XSDGroupRef;
import com.ibm.etools.xmlschema.XSDGroupScope;
import com.ibm.etools.xmlschema.XSDSimpleComplex;
import com.ibm.etools.xmlschema.XSDSimpleType;
import com.ibm.etools.xmlschema.XSDType;
import com.ibm.etools.xsd.codegen.xsdbeans.SchemaTypesToJava;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Collects the names of the types and global elements reachable from the root
 */
public class ContainedByRoot {
	public static final String copyright =
				"(c) Copyright IBM Corporation 2002."; //$NON-NLS-1$
	String rootName;
	/**
	 * Reachable names in discovery order; the same name can be added more than once, since lookups
	 * only test for its presence.
	 */
	Vector cache = new Vector();
	/**
	 * Tokens already visited; only the keys matter, and each value is a placeholder.
	 */
	Hashtable processList = new Hashtable();
	public ContainedByRoot(XSDFile xsdFile, String rootName) {
		this.rootName = rootName;
		Iterator i = xsdFile.getContent().iterator();
		while (i.hasNext()) {
			XSDGlobalContent gc = (XSDGlobalContent) i.next();
			if (gc instanceof XSDGlobalElement) {
				XSDGlobalElement ge = (XSDGlobalElement) gc;
				if (ge.getName().equals(rootName)) {
					visitXSDGlobalElement(ge);
					break;
				}
			} else if (gc instanceof XSDComplexType) {
				XSDComplexType ct = (XSDComplexType) gc;
				if (ct.getName().equals(rootName)) {
					visitXSDComplexType(ct);
					break;
				}
			} else if (gc instanceof XSDSimpleType) {
				XSDSimpleType st = (XSDSimpleType) gc;
				if (st.getName().equals(rootName)) {
					// A simple type as root has nothing to visit
					break;
				}
			}
		}
	}
	/**
	 * Linear scan with exact, case-sensitive string equality; it returns false for any name the
	 * walk did not record.
	 */
	public boolean isContainedByRoot(String typeString) {
		String s;
		for (int i = 0; i < cache.size(); i++) {
			s = (String) cache.elementAt(i);
			if (s.equals(typeString))
				return true;
		}
		return false;
	}
	protected void visitXSDGlobalElement(XSDGlobalElement glblElem) {
		// Elements are recorded apart from types, so a complex type of the same name is still
		// visited. A space cannot stand in a schema name.
		if (isProcess("element " + glblElem.getName()))
			return;
		// A referenced named type takes precedence over an inline type; a simple type leads
		// nowhere further.
		XSDElementContent elemContent = glblElem.getContent();
		XSDType type = elemContent.getReferencedType();
		if (type == null) {
			type = elemContent.getType();
		}
		if (type instanceof XSDComplexType) {
			visitXSDComplexType((XSDComplexType) type);
		}
	}
	protected void visitXSDComplexType(XSDComplexType type) {
		// Anonymous types have a null or empty name, so isProcess never marks them, and they are
		// walked each time they are met but never cached.
		if (isProcess(type.getName()))
			return;
		String typeName = type.getName();
		if (typeName != null && !typeName.equals("")) //$NON-NLS-1$
			cache.add(type.getName());
		Iterator i = type.getComplexTypeContent().iterator();
		while (i.hasNext()) {
			XSDComplexTypeContent c = (XSDComplexTypeContent) i.next();
			// Group scopes are followed, directly or inside simple and complex content. Other
			// complex type content adds nothing to the cache.
			if (c instanceof XSDGroupScope) {
				visitXSDGroupScope((XSDGroupScope) c);
			} else if (c instanceof XSDSimpleComplex) {
				Iterator j = ((XSDSimpleComplex) c).getContent().iterator();
				while (j.hasNext()) {
					Object o = j.next();
					if (o instanceof XSDGroupScope)
						visitXSDGroupScope((XSDGroupScope) o);
				}
			}
		}
	}
	private void visitXSDGroupScope(XSDGroupScope xsdGroupScope) {
		Iterator i = xsdGroupScope.getScopeContent().iterator();
		while (i.hasNext()) {
			XSDGroupContent g = (XSDGroupContent) i.next();
			if (g instanceof XSDElement) {
				visitXSDElement((XSDElement) g);
			} else if (g instanceof XSDElementRef) {
				XSDElementRef elementRef = (XSDElementRef) g;
				XSDGlobalElement ge =
					elementRef.getReferencedElement();
				if (ge != null) {
					// The element's name is cached before its visit, so it is recorded even when
					// the element itself was already processed.
					cache.add(ge.getName());
					visitXSDGlobalElement(ge);
				}
			} else if (g instanceof XSDGroupScope) {
				visitXSDGroupScope((XSDGroupScope) g);
			} else if (g instanceof XSDGroupRef) {
				// A group reference is followed into the content of the group it names, as if that
				// content were written inline.
				visitXSDGroupScope(((XSDGroupRef) g).getReferencedGroup().getGroupContent());
			}
		}
	}
	private void visitXSDElement(XSDElement element) {
		XSDElementContent elemContent = element.getContent();
		XSDType typeGroupElement =
			elemContent.getReferencedType();
		// Only a referenced named type is cached, under the string getTypeString builds for it; an
		// inline type is walked but adds no name of its own.
		if (typeGroupElement != null) {
			String typeString = getTypeString(typeGroupElement);
			cache.add(typeString);
			if (typeGroupElement instanceof XSDComplexType) {
				visitXSDComplexType((XSDComplexType) typeGroupElement);
			}
		} else {
			typeGroupElement = elemContent.getType();
			if (typeGroupElement instanceof XSDComplexType) {
				XSDComplexType ct = (XSDComplexType) typeGroupElement;
				visitXSDComplexType(ct);
			}
		}
	}
	/**
	 * Simple and complex types give their own names. A built-in type uses its kind value as a row
	 * index into SchemaTypesToJava.dataTypeMap and returns column 1 of that row. Any other type
	 * gives the empty string.
	 */
	private String getTypeString(XSDType type) {
		if (type instanceof XSDSimpleType) {
			XSDSimpleType simpleType = (XSDSimpleType) type;
			return simpleType.getName();
		}
		if (type instanceof XSDBuiltInType) {
			XSDBuiltInType bi = (XSDBuiltInType) type;
			int i = bi.getKind().getValue();
			return SchemaTypesToJava.dataTypeMap[i][1];
		}
		if (type instanceof XSDComplexType) {
			XSDComplexType complexType = (XSDComplexType) type;
			return complexType.getName();
		}
		return "";
	}
	/**
	 * The first call with a given token records it and returns false; later calls with the same
	 * token return true. Null and empty tokens are never recorded and always return false.
	 */
	private boolean isProcess(String token) {
		if (token != null && token.length() != 0) {
			if (processList.get(token) == null) {
				processList.put(token, new Integer(0));
				return false; // not processed before
			}
			return true; // found
		}
		return false;
	}
}
