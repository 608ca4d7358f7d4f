/*
 * Drives the conversion command end to end through GeneratedCode and then inspects what landed on
 * disk. It checks the schema made from a DTD, the generated bean and Sample sources, and, after
 * compiling and running Sample, the XML document it saved. Files that carry the declared encoding
 * are read back in ISO-8859-1, and Java sources in UTF-8.
 */
package com.ibm.etools.xsd.codegen.xsdbeans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * -dtd writes the schema beside the DTD, generates from it, and the Sample keeps the encoding that
 * the input declares.
 */
public class DtdGenerationTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void generatesFromDtdInItsEncoding() throws Exception {
		File dtd = new File(folder.getRoot(), "library.dtd");
		// The DTD is copied into the temporary folder because the schema is expected beside it, as
		// library.xsd in that same folder.
		Files.copy(GeneratedCode.resource("dtd/library.dtd").toPath(), dtd.toPath());
		File dir = new File(folder.getRoot(), "gen");
		File saved = new File(folder.getRoot(), "library.xml");
		GeneratedCode.command(new String[] { "-dtd", dtd.getPath(), "-package", "lib", "-root", "library", "-dir", dir.getPath(), "-sample", saved.getPath() });

		// Decoding in ISO-8859-1 matches the encoding the DTD declares, so the prolog and accented
		// text decode as written.
		String schema = GeneratedCode.read(new File(folder.getRoot(), "library.xsd"), "ISO-8859-1");
		assertTrue(schema, schema.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"));
		String sample = GeneratedCode.read(new File(dir, "Sample.java"), "UTF-8");
		assertTrue(sample, sample.contains("libraryFactory.setEncoding(\"ISO-8859-1\");"));
		String book = GeneratedCode.read(new File(dir, "book.java"), "UTF-8");
		assertTrue(book, book.contains("public String getFormat()"));
		assertTrue(book, book.contains("public int getAuthorCount()"));

		GeneratedCode.compile(dir);
		// run loads lib.Sample from gen/classes, so compile must come first.
		String printed = GeneratedCode.run(dir, "lib.Sample", new String[0]);
		assertTrue(printed, printed.contains("paper\n"));
		assertTrue(printed, printed.contains("Biblioth\u00e8que\n"));
		String document = GeneratedCode.read(saved, "ISO-8859-1");
		assertTrue(document, document.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"));
		assertTrue(document, document.contains("<library name=\"Biblioth\u00e8que\">"));
		assertTrue(document, document.contains("<book format=\"paper\" id=\"id\" lang=\"en\">"));
		assertTrue(document, document.contains("<magazine issue=\"issue\"/>"));
	}

	@Test
	public void schemaWithoutDeclarationGetsDefaultEncodingAndNoTag() throws Exception {
		File dir = folder.newFolder("gen");
		// There is no -package here, and the relative sample name is never used because this
		// Sample is neither compiled nor run.
		GeneratedCode.command(new String[] { "-xsd", GeneratedCode.resource("schemas/simple.xsd").getPath(), "-root", "title", "-dir", dir.getPath(), "-sample", "t.xml" });
		String sample = GeneratedCode.read(new File(dir, "Sample.java"), "UTF-8");
		assertTrue(sample, sample.contains("titleFactory.setEncoding(\"UTF-8\");"));
		// With no declared encoding, the Sample is expected to set only the default UTF-8 and no
		// encoding tag.
		assertFalse(sample, sample.contains("setEncodingTag"));
	}
}
