/*
 * Generates beans for a schema into a folder named gen with package p and compiles them against
 * the runtime classes. It then runs code from gen/classes and checks both its printed lines and
 * the XML file it saved. TemporaryFolder.newFolder fails when the folder already exists, so each
 * test goes through generate or sampleWithGrammar once only.
 */
package com.ibm.etools.xsd.codegen.xsdbeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.etools.xmlschema.XSDFile;
import com.ibm.etools.xmlschema.util.XSDUtil;
import com.ibm.etools.xsd.codegen.xsdbeans.test.JavaSchemaTest;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Sample and user code, compiled with the generated beans, create, save, load and print
 * documents through them.
 */
public class SampleRunTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File generate(String schema, String root, File saved) throws Exception {
		File dir = folder.newFolder("gen");
		// The saved file is handed over as -sample, so the Sample writes its document there when
		// run.
		GeneratedCode.command(new String[] { "-xsd", GeneratedCode.resource(schema).getPath(), "-package", "p", "-root", root, "-dir", dir.getPath(), "-sample", saved.getPath() });
		GeneratedCode.compile(dir);
		return dir;
	}

	@Test
	public void purchaseOrderSampleSavesLoadsAndPrints() throws Exception {
		File saved = new File(folder.getRoot(), "po.xml");
		File dir = generate("schemas/po.xsd", "purchaseOrder", saved);
		String printed = GeneratedCode.run(dir, "p.Sample", new String[0]);
		String document = GeneratedCode.read(saved, "UTF-8");
		// The test expects orderDate to be the day of the run.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertTrue(document, document.contains("<po:purchaseOrder clerk=\"system\" orderDate=\"" + today + "\" revision=\"7\">"));
		assertTrue(document, document.contains("<po:shipTo country=\"US\">"));
		assertTrue(document, document.contains("<po:item partNum=\"SKU\">"));
		assertTrue(document, document.contains("<po:quantity>0</po:quantity>"));
		assertTrue(document, document.contains("<po:note lang=\"en\">"));
		// There is one printed line per value. The date line is built by formatting today and
		// parsing it back, which gives Date.toString of local midnight, the form a println of that
		// Date prints.
		assertEquals("name\n0\nUS\ncomment\nline\nen\nproductName\n0\nSKU\ncurrency\ncarrier\n0.0\n" + new SimpleDateFormat("yyyy-MM-dd").parse(today) + "\nsystem\n7\n",
			printed);
	}

	@Test
	public void builtInRootSampleSavesLoadsAndPrints() throws Exception {
		File saved = new File(folder.getRoot(), "title.xml");
		File dir = generate("schemas/simple.xsd", "title", saved);
		assertEquals("title\n", GeneratedCode.run(dir, "p.Sample", new String[0]));
		assertTrue(GeneratedCode.read(saved, "UTF-8").contains("<title>title</title>"));
	}

	@Test
	public void beansCreateReadUpdateAndRemoveFromUserCode() throws Exception {
		File saved = new File(folder.getRoot(), "po.xml");
		File dir = generate("schemas/po.xsd", "purchaseOrder", saved);
		// UseBeans joins the generated sources in gen, and compiling again rebuilds every .java
		// file there, now including it.
		Files.copy(GeneratedCode.resource("UseBeans.java").toPath(), new File(dir, "UseBeans.java").toPath());
		GeneratedCode.compile(dir);
		String printed = GeneratedCode.run(dir, "p.UseBeans", new String[] { saved.getPath() });
		// Traced: quantities 0, 1 and 2 are set, then removeItem(0) returns true and leaves 1 and
		// 2, while removeItem(5) returns false. Replacing index 1 gives 9. No comment was set, so
		// removeComment is false. The reloaded order gives the date, 12 and true.
		assertEquals("2 1 2 true false\n2 9\nfalse 2\n2001-02-03 12 true\n", printed);
		String document = GeneratedCode.read(saved, "UTF-8");
		assertTrue(document, document.contains("<po:purchaseOrder orderDate=\"2001-02-03\" revision=\"12\">"));
		assertTrue(document, document.contains("<po:item partNum=\"A-1\">"));
	}

	/**
	 * Builds the Sample without the command so the grammar flags can be set; exactly one of the
	 * DTD and schema hints is enabled.
	 */
	private String sampleWithGrammar(boolean dtd) throws Exception {
		File dir = folder.newFolder("gen");
		File saved = new File(folder.getRoot(), "po.xml");
		XSDUtil util = new XSDUtil();
		util.parse(GeneratedCode.resource("schemas/po.xsd").getPath());
		XSDFile xsdFile = util.getXSDFile();
		new JavaFromSchema(xsdFile, dir.getPath(), "p", "purchaseOrder").emitFactory();
		JavaSchemaTest test = new JavaSchemaTest(xsdFile, dir.getPath(), "p", "purchaseOrder", "UTF-8", "", saved.getPath());
		test.enableDTDGrammar(dtd);
		test.enableXSDGrammar(!dtd);
		test.generate();
		GeneratedCode.compile(dir);
		// The output is discarded; only the saved document is checked.
		GeneratedCode.run(dir, "p.Sample", new String[0]);
		return GeneratedCode.read(saved, "UTF-8");
	}

	@Test
	public void sampleWritesSchemaLocationHint() throws Exception {
		String document = sampleWithGrammar(false);
		assertTrue(document, document.contains("xmlns:po=\"http://example.com/po\""));
		assertTrue(document, document.contains("xmlns:addr=\"http://example.com/addr\""));
		assertTrue(document, document.contains("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""));
		// Each namespace is paired with its schema file name in a single schemaLocation value.
		assertTrue(document, document.contains("xsi:schemaLocation=\"http://example.com/po po.xsd http://example.com/addr addr.xsd\""));
	}

	@Test
	public void sampleWritesDoctype() throws Exception {
		String document = sampleWithGrammar(true);
		assertTrue(document, document.contains("<!DOCTYPE po:purchaseOrder SYSTEM \"po.dtd\">"));
	}
}
