/*
 * Stand-in for the encoding detection library: the encoding of an XML file, DTD or schema.
 */
package com.ibm.encoding.resource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the byte-order mark and the XML or text declaration at the start of a stream.
 */
public class EncodingHelper {
	static final Pattern DECLARATION = Pattern.compile("^<\\?xml[^>]*?encoding\\s*=\\s*[\"']([^\"']+)[\"']");
	String encoding = getDefaultEncoding();
	String encodingTag = "";

	public EncodingHelper(InputStream inputStream) throws IOException {
		byte[] start = new byte[256];
		int length = inputStream.read(start);
		int bom = 0;
		String charset = "ISO-8859-1";
		if (length >= 3 && (start[0] & 0xFF) == 0xEF && (start[1] & 0xFF) == 0xBB && (start[2] & 0xFF) == 0xBF) {
			bom = 3;
			charset = encoding = "UTF-8";
		} else if (length >= 2 && (start[0] & 0xFF) == 0xFE && (start[1] & 0xFF) == 0xFF) {
			bom = 2;
			charset = encoding = "UTF-16BE";
		} else if (length >= 2 && (start[0] & 0xFF) == 0xFF && (start[1] & 0xFF) == 0xFE) {
			bom = 2;
			charset = encoding = "UTF-16LE";
		}
		if (length <= bom)
			return;
		Matcher declaration = DECLARATION.matcher(new String(start, bom, length - bom, charset));
		if (declaration.find()) {
			encodingTag = declaration.group(1);
			encoding = Charset.forName(encodingTag).name();
		}
	}

	public static String getDefaultEncoding() {
		return "UTF-8";
	}

	/**
	 * The Java charset name for the declared encoding; the byte-order mark's, or the default, when
	 * none is declared.
	 */
	public String getEncoding() {
		return encoding;
	}

	/**
	 * The encoding's name as declared, or "" when none is.
	 */
	public String getEncodingTag() {
		return encodingTag;
	}
}
