/*
 * Runs the command on shapes.xsd and checks the factory, bean and Sample sources by snippet, then
 * compiles and runs the Sample and checks its output and saved document. A second test only
 * inspects the Sample source written for same-name.xsd.
 */
package com.ibm.etools.xsd.codegen.xsdbeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Beans, factory and Sample for hyphenated inline elements, inner classes of a named type, named
 * groups, nested group scopes, complex content extensions and unbounded element references.
 */
public class SchemaShapesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void commonShapesCompileAndSampleRuns() throws Exception {
		File dir = folder.newFolder("gen");
		File saved = new File(folder.getRoot(), "order.xml");
		GeneratedCode.command(new String[] { "-xsd", GeneratedCode.resource("schemas/shapes.xsd").getPath(), "-package", "s", "-root", "order", "-dir", dir.getPath(), "-sample", saved.getPath() });

		String factory = GeneratedCode.read(new File(dir, "orderFactory.java"), "UTF-8");
		// The hyphen in ship-to becomes an underscore in Java names. Inline element types are
		// nested in their named type, so factory methods read Type_element.
		assertTrue(factory, factory.contains("public OrderType.ship_to createOrderType_ship_to(String elementName)"));
		assertTrue(factory, factory.contains("public OrderType.gift createOrderType_gift(String elementName)"));
		assertTrue(factory, factory.contains("public ExtraType.tag createExtraType_tag(String elementName)"));
		String orderType = GeneratedCode.read(new File(dir, "OrderType.java"), "UTF-8");
		assertTrue(orderType, orderType.contains("public int getMemberCount()"));
		String sample = GeneratedCode.read(new File(dir, "Sample.java"), "UTF-8");
		assertTrue(sample, sample.contains("order.setCount(0);"));

		GeneratedCode.compile(dir);
		// The output is compared exactly, so reordering or adding a printed value breaks this
		// check.
		assertEquals("street\nsku\nname\n0\nvalue\nmember\n0\n", GeneratedCode.run(dir, "s.Sample", new String[0]));
		String document = GeneratedCode.read(saved, "UTF-8");
		// Indentation is four spaces per nesting level, and the element keeps its hyphenated XML
		// name; whitespace is compared exactly.
		assertTrue(document, document.contains("<ship-to>\n        <street>street</street>\n    </ship-to>"));
		assertTrue(document, document.contains("<line sku=\"sku\"/>"));
		assertTrue(document, document.contains("<party>\n        <name>name</name>\n    </party>"));
		// owner must come directly before tag inside the same parent, with only the newline and
		// indentation between them.
		assertTrue(document, document.contains("<owner id=\"0\"/>\n        <tag value=\"value\"/>"));
	}

	@Test
	public void sampleCoversTypeNamedLikeItsElement() throws Exception {
		File dir = folder.newFolder("gen");
		// There is no -package and the sample name is relative; the Sample is only read, never
		// run.
		GeneratedCode.command(new String[] { "-xsd", GeneratedCode.resource("schemas/same-name.xsd").getPath(), "-root", "order", "-dir", dir.getPath(), "-sample", "o.xml" });
		String sample = GeneratedCode.read(new File(dir, "Sample.java"), "UTF-8");
		assertTrue(sample, sample.contains("Detail createDetail(String name)"));
	}
}
