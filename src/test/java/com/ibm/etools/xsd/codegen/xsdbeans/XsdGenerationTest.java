/*
 * Runs the command on po.xsd and simple.xsd and checks, by file name and source snippet, which
 * classes are written and which typed accessor each schema construct maps to. Each result is
 * compiled against the runtime last. The final test calls JavaFromSchemaHelper on a parsed schema
 * without going through the command.
 */
package com.ibm.etools.xsd.codegen.xsdbeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.etools.xmlschema.util.XSDUtil;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * -xsd writes a class per global element, complex type and simple type, of the schema and of the
 * files it includes and imports, and one factory for them all.
 */
public class XsdGenerationTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String source(File dir, String className) throws Exception {
		return GeneratedCode.read(new File(dir, className + ".java"), "UTF-8");
	}

	@Test
	public void writesBeansAndFactoryThatCompile() throws Exception {
		File dir = folder.newFolder("out");
		GeneratedCode.command(new String[] { "-xsd", GeneratedCode.resource("schemas/po.xsd").getPath(), "-package", "p", "-root", "purchaseOrder", "-dir", dir.getPath() });
		// dir.list gives no fixed order, so the names are sorted. String order puts capitalised
		// names before lowercase ones, which is why Items.java precedes comment.java. No classes
		// folder exists yet because compile has not run.
		String[] written = dir.list();
		Arrays.sort(written);
		assertEquals(Arrays.asList(new String[] { "Items.java", "Price.java", "PurchaseOrderType.java", "RushOrderType.java", "SKU.java", "USAddress.java",
			"comment.java", "note.java", "priority.java", "purchaseOrder.java", "purchaseOrderFactory.java" }), Arrays.asList(written));

		assertTrue(source(dir, "purchaseOrder").contains("public class purchaseOrder extends PurchaseOrderType"));
		assertTrue(source(dir, "RushOrderType").contains("public class RushOrderType extends PurchaseOrderType"));
		assertTrue(source(dir, "priority").contains("public class priority extends SimpleType"));
		assertTrue(source(dir, "comment").contains("public class comment extends SimpleType"));

		String order = source(dir, "PurchaseOrderType");
		// Accessors follow the declared type. A date attribute reads through
		// getAttributeDateValue, numeric and boolean content through their own typed getters, and
		// a string attribute gets a plain String getter.
		assertTrue(order, order.contains("return getAttributeDateValue(\"orderDate\");"));
		assertTrue(order, order.contains("public USAddress getShipTo()"));
		assertTrue(order, order.contains("return getElementValue(\"comment\");"));
		// An element that has its own class is cast to it, and its class name is passed along.
		assertTrue(order, order.contains("return (note) getElementValue(\"note\", \"note\");"));
		assertTrue(order, order.contains("return getElementDoubleValue(\"weight\");"));
		assertTrue(order, order.contains("return getElementBooleanValue(\"express\");"));
		assertTrue(order, order.contains("return getElementIntegerValue(\"days\");"));
		assertTrue(order, order.contains("return getAttributeIntegerValue(\"revision\");"));
		assertTrue(order, order.contains("public String getClerk()"));

		String items = source(dir, "Items");
		assertTrue(items, items.contains("static public class item extends ComplexType"));
		assertTrue(items, items.contains("public void setItem(int index, Items.item item)"));
		// The class name is passed in binary form, Items$item, while the source refers to
		// Items.item.
		assertTrue(items, items.contains("return (Items.item) getElementValue(\"item\", \"Items$item\", index);"));
		assertTrue(items, items.contains("public int getItemCount()"));
		assertTrue(items, items.contains("return (SKU) getAttributeValue(\"partNum\", \"SKU\");"));

		String note = source(dir, "note");
		// A repeated string element is read by index.
		assertTrue(note, note.contains("return getElementValue(\"line\", index);"));
		assertTrue(note, note.contains("public String getLang()"));

		String factory = source(dir, "purchaseOrderFactory");
		// Inline types are created as Owner_child, and lowercase schema names keep their case, as
		// in createnote.
		String[] creates = { "createRootDOMFromComplexType(\"purchaseOrder\"", "createPurchaseOrderType(", "createItems_item(", "createSKU(", "createPrice(",
			"createUSAddress(", "createnote(", "createpriority(" };
		for (int i = 0; i < creates.length; i++)
			assertTrue(creates[i], factory.contains(creates[i]));

		// compile fails with javac's messages if the written sources do not build together.
		GeneratedCode.compile(dir);
	}

	@Test
	public void withoutRootTheFactoryIsXSDBeansFactory() throws Exception {
		File dir = folder.newFolder("out");
		// Without -root or -package, the factory takes the name XSDBeansFactory and loads
		// documents by class name instead of creating a typed root.
		GeneratedCode.command(new String[] { "-xsd", GeneratedCode.resource("schemas/simple.xsd").getPath(), "-dir", dir.getPath() });
		String factory = source(dir, "XSDBeansFactory");
		assertTrue(factory, factory.contains("public BaseType loadDocument(String className, String filename)"));
		assertFalse(factory, factory.contains("createRoot("));
		GeneratedCode.compile(dir);
	}

	@Test
	public void javaFilenamesListTheClassesOfOneFile() throws Exception {
		XSDUtil util = new XSDUtil();
		util.parse(GeneratedCode.resource("schemas/shapes.xsd").getPath());
		// The list holds top-level class names in a fixed order; inner classes such as
		// OrderType.ship_to are not in it.
		assertEquals(Arrays.asList(new String[] { "order", "member", "OrderType", "Party", "BaseExtra", "ExtraType", "Owner" }),
			new JavaFromSchemaHelper(util.getXSDFile()).getJavaFilenames());
	}
}
