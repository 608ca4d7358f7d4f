/*
 * Stand-in for the XML Schema model library: one schema file, read with the JDK's namespace-aware
 * DOM parser.
 */
package com.ibm.etools.xmlschema;

import java.io.File;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A schema file and its top-level content, in document order. Type, element, group and attribute
 * group names are resolved when asked for, in this file and the files it includes or imports.
 */
public class XSDFile {
	static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
	File file;
	Element schema;
	/**
	 * Canonical path to XSDFile for every file of one parse, so a file reached twice is read once.
	 */
	Hashtable files;
	Vector content;
	String namespacePrefix;

	private XSDFile(File file, Hashtable files) throws Exception {
		this.file = file;
		this.files = files;
		files.put(file.getCanonicalPath(), this);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		schema = factory.newDocumentBuilder().parse(file).getDocumentElement();
		namespacePrefix = prefixOf(getTargetNamespace());
		content = children(schema, " element complexType simpleType attributeGroup group include import ");
	}

	/**
	 * Reads the file at location, resolved against base when base is not null, unless this parse has
	 * read it already. A file that cannot be read is reported on System.err and gives null.
	 */
	public static XSDFile load(String location, File base, Hashtable files) {
		try {
			File file = base == null ? new File(location) : new File(base.toURI().resolve(location));
			XSDFile loaded = (XSDFile) files.get(file.getCanonicalPath());
			return loaded != null ? loaded : new XSDFile(file, files);
		} catch (Exception e) {
			System.err.println("Cannot read schema " + location + ": " + e);
			return null;
		}
	}

	public Vector getContent() {
		return content;
	}

	/**
	 * The file name without folder and extension: "po" for "dir/po.xsd".
	 */
	public String getName() {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}

	public String getTargetNamespace() {
		return attribute("targetNamespace");
	}

	public String getElementFormDefault() {
		return attribute("elementFormDefault");
	}

	public String getAttributeFormDefault() {
		return attribute("attributeFormDefault");
	}

	/**
	 * The prefix the schema element binds to the target namespace, or null.
	 */
	public String getNamespacePrefix() {
		return namespacePrefix;
	}

	public void setNamespacePrefix(String namespacePrefix) {
		this.namespacePrefix = namespacePrefix;
	}

	private String attribute(String name) {
		return schema.hasAttribute(name) ? schema.getAttribute(name) : null;
	}

	/**
	 * The prefix that an xmlns:prefix attribute of the schema element binds to uri, or null.
	 */
	String prefixOf(String uri) {
		NamedNodeMap attributes = schema.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			if (attribute.getNodeName().startsWith("xmlns:") && attribute.getNodeValue().equals(uri))
				return attribute.getNodeName().substring(6);
		}
		return null;
	}

	/**
	 * The file that an include or import names, or null when it names none.
	 */
	XSDFile load(String location) {
		return location == null ? null : load(location, file, files);
	}

	/**
	 * The children of parent in the schema namespace whose local name is in kinds (" name name ").
	 */
	static Vector elements(Element parent, String kinds) {
		Vector elements = new Vector();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && XSD_NAMESPACE.equals(node.getNamespaceURI())
				&& kinds.indexOf(" " + node.getLocalName() + " ") >= 0)
				elements.add(node);
		}
		return elements;
	}

	/**
	 * The model objects for the children of parent whose local name is in kinds.
	 */
	Vector children(Element parent, String kinds) {
		Vector children = new Vector();
		Iterator i = elements(parent, kinds).iterator();
		while (i.hasNext()) {
			children.add(create((Element) i.next(), parent == schema));
		}
		return children;
	}

	/**
	 * The model object for a schema element. At the top of the file, element, group and
	 * attributeGroup are definitions; elsewhere they are local elements or references.
	 */
	Object create(Element child, boolean top) {
		String kind = child.getLocalName();
		boolean ref = child.hasAttribute("ref");
		if (kind.equals("element"))
			return top ? new XSDGlobalElement(this, child) : ref ? (Object) new XSDElementRef(this, child) : new XSDElement(this, child);
		if (kind.equals("attribute"))
			return ref ? (Object) new XSDAttributeRef(this, child) : new XSDAttribute(this, child);
		if (kind.equals("group"))
			return top ? (Object) new XSDGroup(this, child) : new XSDGroupRef(this, child);
		if (kind.equals("attributeGroup"))
			return top ? (Object) new XSDAttributeGroup(this, child) : new XSDAttributeGroupRef(this, child);
		if (kind.equals("complexType"))
			return new XSDComplexType(this, child);
		if (kind.equals("simpleType"))
			return new XSDSimpleType(this, child);
		if (kind.equals("simpleContent"))
			return new XSDSimpleContent(this, child);
		if (kind.equals("complexContent"))
			return new XSDComplexContent(this, child);
		if (kind.equals("include"))
			return new XSDInclude(this, child);
		if (kind.equals("import"))
			return new XSDImport(this, child);
		if (kind.equals("enumeration"))
			return new XSDEnumeration(this, child);
		return new XSDGroupScope(this, child);
	}

	/**
	 * What a type, ref or base attribute of context names: a built-in type for a name in the XML
	 * Schema namespace, else the item of that kind and local name in this file or, after it, in the
	 * other files of the parse (those it includes or imports, and the file that includes it); null
	 * when there is none.
	 */
	Object resolve(Element context, String qname, Class kind) {
		if (qname == null)
			return null;
		int colon = qname.indexOf(':');
		String local = qname.substring(colon + 1);
		if (XSD_NAMESPACE.equals(context.lookupNamespaceURI(colon < 0 ? null : qname.substring(0, colon))))
			return XSDBuiltInType.named(local);
		Vector searched = new Vector(files.values());
		searched.remove(this);
		searched.add(0, this);
		for (Iterator i = searched.iterator(); i.hasNext();) {
			for (Iterator j = ((XSDFile) i.next()).content.iterator(); j.hasNext();) {
				Object item = j.next();
				if (kind.isInstance(item) && local.equals(((XSDNode) item).getName()))
					return item;
			}
		}
		return null;
	}
}
