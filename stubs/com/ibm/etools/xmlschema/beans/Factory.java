/*
 * Stand-in for the bean runtime that generated code compiles against: the document and the beans
 * bound to it.
 */
package com.ibm.etools.xmlschema.beans;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds one DOM document, built and read without namespace processing, and makes the beans of the
 * generated package for its elements and attributes.
 */
public class Factory {
	static final String XSI_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";
	Document document;
	String packageName = "";
	String encoding = "UTF-8";
	String encodingTag;
	String prefix;
	boolean elementQualified;
	boolean attributeQualified;
	String dtdFileName;
	String xsdFileName;
	String namespaceURI;
	/**
	 * { file, prefix, uri } for each imported schema.
	 */
	Vector importedFiles = new Vector();

	public BaseType createRootDOMFromComplexType(String className, String rootName) {
		return createRoot(className, rootName);
	}

	public BaseType createRootDOMFromSimpleType(String className, String rootName) {
		return createRoot(className, rootName);
	}

	public BaseType createDOMElementFromComplexType(String className, String elementName) {
		return bean(className, document.createElement(qualify(elementName, elementQualified)));
	}

	public BaseType createDOMElementFromSimpleType(String className, String elementName) {
		return createDOMElementFromComplexType(className, elementName);
	}

	/**
	 * Starts a new document whose root element has the given name.
	 */
	BaseType createRoot(String className, String rootName) {
		document = newDocumentBuilder().newDocument();
		document.appendChild(document.createElement(rootName));
		return bean(className, document.getDocumentElement());
	}

	public BaseType loadDocument(String className, String filename) {
		try {
			document = newDocumentBuilder().parse(new File(filename));
		} catch (Exception e) {
			throw new RuntimeException("Cannot load " + filename + ": " + e, e);
		}
		return bean(className, document.getDocumentElement());
	}

	/**
	 * Writes the document in the encoding, with the DOCTYPE and the schema location hints that were
	 * set.
	 */
	public void save(String filename) {
		Element root = document.getDocumentElement();
		String locations = "";
		if (namespaceURI != null) {
			int colon = root.getNodeName().indexOf(':');
			root.setAttribute(colon < 0 ? "xmlns" : "xmlns:" + root.getNodeName().substring(0, colon), namespaceURI);
			locations = namespaceURI + " " + xsdFileName;
		}
		for (Iterator i = importedFiles.iterator(); i.hasNext();) {
			String[] imported = (String[]) i.next();
			root.setAttribute("xmlns:" + imported[1], imported[2]);
			locations += " " + imported[2] + " " + imported[0];
		}
		if (xsdFileName != null) {
			root.setAttribute("xmlns:xsi", XSI_NAMESPACE);
			if (namespaceURI == null)
				root.setAttribute("xsi:noNamespaceSchemaLocation", xsdFileName);
			if (locations.trim().length() > 0)
				root.setAttribute("xsi:schemaLocation", locations.trim());
		}
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			if (dtdFileName != null)
				transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, dtdFileName);
			Writer writer = new OutputStreamWriter(new FileOutputStream(filename), encoding);
			String declared = encodingTag == null || encodingTag.length() == 0 ? encoding : encodingTag;
			writer.write("<?xml version=\"1.0\" encoding=\"" + declared + "\"?>\n");
			transformer.transform(new DOMSource(document), new StreamResult(writer));
			writer.close();
		} catch (Exception e) {
			throw new RuntimeException("Cannot save " + filename + ": " + e, e);
		}
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public void setEncodingTag(String encodingTag) {
		this.encodingTag = encodingTag;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setElementQualified(boolean elementQualified) {
		this.elementQualified = elementQualified;
	}

	public void setAttributeQualified(boolean attributeQualified) {
		this.attributeQualified = attributeQualified;
	}

	public void setDTDFileName(String dtdFileName) {
		this.dtdFileName = dtdFileName;
	}

	public void setXSDFileName(String xsdFileName) {
		this.xsdFileName = xsdFileName;
	}

	public void setNamespaceURI(String namespaceURI) {
		this.namespaceURI = namespaceURI;
	}

	public void addImportedFileInfo(String file, String prefix, String uri) {
		importedFiles.add(new String[] { file, prefix, uri });
	}

	/**
	 * name with the prefix in front when qualified and a prefix is set; a name that holds a prefix
	 * already is left as it is.
	 */
	String qualify(String name, boolean qualified) {
		if (qualified && prefix != null && prefix.length() > 0 && name.indexOf(':') < 0)
			return prefix + ":" + name;
		return name;
	}

	/**
	 * A new bean of the generated class className (Outer$inner for an inner class), bound to node.
	 */
	BaseType bean(String className, Node node) {
		String name = packageName == null || packageName.length() == 0 ? className : packageName + "." + className;
		try {
			BaseType bean = (BaseType) Class.forName(name, true, getClass().getClassLoader()).newInstance();
			bean.factory = this;
			bean.node = node;
			return bean;
		} catch (Exception e) {
			throw new RuntimeException("Cannot make bean " + name + ": " + e, e);
		}
	}

	/**
	 * A parser that neither processes namespaces nor reads the DTD that a DOCTYPE names.
	 */
	static DocumentBuilder newDocumentBuilder() {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return factory.newDocumentBuilder();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
