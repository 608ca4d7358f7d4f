package com.ibm.etools.xsd.codegen.xsdbeans;

import static org.junit.Assert.assertEquals;

import com.ibm.etools.xmlschema.beans.Factory;
import com.ibm.etools.xsd.codegen.xsdbeans.command.SchemaToJava;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Vector;

import javax.tools.ToolProvider;

/**
 * Runs the command, compiles what it wrote against the build's classes and runs the result.
 */
class GeneratedCode {
	static File resource(String name) throws Exception {
		return new File(GeneratedCode.class.getResource("/" + name).toURI());
	}

	/**
	 * Runs SchemaToJava.main and returns what it printed on System.out and System.err.
	 */
	static String command(String[] args) throws Exception {
		return captured(null, args);
	}

	/**
	 * Compiles every .java file in dir into dir/classes; fails with javac's messages.
	 */
	static void compile(File dir) throws Exception {
		File classes = new File(dir, "classes");
		classes.mkdirs();
		String runtime = new File(Factory.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		Vector args = new Vector();
		args.add("-nowarn");
		args.add("-d");
		args.add(classes.getPath());
		args.add("-cp");
		args.add(runtime);
		File[] files = dir.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].getName().endsWith(".java"))
				args.add(files[i].getPath());
		}
		ByteArrayOutputStream messages = new ByteArrayOutputStream();
		int result = ToolProvider.getSystemJavaCompiler().run(null, messages, messages, (String[]) args.toArray(new String[0]));
		assertEquals(messages.toString(), 0, result);
	}

	/**
	 * Runs the main method of a class compiled by compile(dir) and returns what it printed.
	 */
	static String run(File dir, String className, String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(dir, "classes").toURI().toURL() }, GeneratedCode.class.getClassLoader());
		return captured(loader.loadClass(className), args);
	}

	static String read(File file, String charset) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), charset);
	}

	private static String captured(Class main, String[] args) throws Exception {
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		System.setErr(new PrintStream(printed, true));
		try {
			if (main == null)
				SchemaToJava.main(args);
			else
				main.getMethod("main", new Class[] { String[].class }).invoke(null, new Object[] { args });
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return printed.toString();
	}
}
