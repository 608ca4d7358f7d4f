/*
 * Stand-in for the schema code generation library: name helpers and file output.
 */
package com.ibm.etools.xmlschema.codegen;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Turns schema names into Java names and writes generated source.
 */
public class GenerateUtil {
	/**
	 * Each character that cannot stand in a Java identifier becomes '_', and '_' goes in front of a
	 * first character that cannot start one.
	 */
	public static String convertToJavaIdentifier(String s) {
		StringBuffer identifier = new StringBuffer();
		if (s.length() == 0 || !Character.isJavaIdentifierStart(s.charAt(0)))
			identifier.append('_');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			identifier.append(Character.isJavaIdentifierPart(c) ? c : '_');
		}
		return identifier.toString();
	}

	public static String firstCharToUpper(String s) {
		return s.length() == 0 ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}

	/**
	 * s with its first character lower-cased.
	 */
	public static String instanceVariableName(String s) {
		return s.length() == 0 ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
	}

	/**
	 * Writes the buffer to the file, making its folder first.
	 */
	public static void toFile(String path, StringBuffer sb) {
		File file = new File(path);
		if (file.getParentFile() != null)
			file.getParentFile().mkdirs();
		try {
			Writer writer = new FileWriter(file);
			writer.write(sb.toString());
			writer.close();
		} catch (IOException e) {
			System.err.println("Cannot write " + path + ": " + e);
		}
	}
}
