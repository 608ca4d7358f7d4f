/*
 * Calls the command with bad arguments and checks its captured output, System.out and System.err
 * together. The output must start with the matching error and contain the usage text.
 */
package com.ibm.etools.xsd.codegen.xsdbeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command's argument errors.
 */
public class SchemaToJavaTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void withoutSchemaOrDtdPrintsUsageAndWritesNothing() throws Exception {
		File dir = folder.newFolder("out");
		String printed = GeneratedCode.command(new String[] { "-package", "p", "-root", "r", "-dir", dir.getPath() });
		assertTrue(printed, printed.startsWith("You must specify a XSD file or a DTD file"));
		assertTrue(printed, printed.contains("Usage: xsd2Java -xsd input.xsd"));
		assertTrue(printed, printed.contains("-sample sample.xml"));
		// An empty output folder shows the command stopped before writing anything.
		assertEquals(0, dir.list().length);
	}

	@Test
	public void unknownOptionPrintsUsageAndWritesNothing() throws Exception {
		File dir = folder.newFolder("out");
		String printed = GeneratedCode.command(new String[] { "-dir", dir.getPath(), "-xsd", GeneratedCode.resource("schemas/simple.xsd").getPath(), "-verbose" });
		// The unknown option is reported even though the arguments before it were valid.
		assertTrue(printed, printed.startsWith("Unknown option specified: -verbose"));
		assertTrue(printed, printed.contains("Usage: xsd2Java"));
		assertEquals(0, dir.list().length);
	}

	@Test
	public void optionAtTheEndWithoutValue() throws Exception {
		File dir = folder.newFolder("out");
		String printed = GeneratedCode.command(new String[] { "-dir", dir.getPath(), "-xsd" });
		assertTrue(printed, printed.startsWith("No value specified for option: -xsd"));
		assertTrue(printed, printed.contains("Usage: xsd2Java"));
		assertEquals(0, dir.list().length);

		// A trailing -sample without a value is not an error: the Sample falls back to sample.xml.
		// The same folder is reused because the failed run left it empty.
		GeneratedCode.command(new String[] { "-dir", dir.getPath(), "-root", "title", "-xsd", GeneratedCode.resource("schemas/simple.xsd").getPath(), "-sample" });
		String sample = GeneratedCode.read(new File(dir, "Sample.java"), "UTF-8");
		assertTrue(sample, sample.contains("sample.createNewInstance(\"sample.xml\");"));
	}
}
