/*
 * Builds a purchase order with the generated factory, then adds, removes and replaces indexed
 * items and sets typed attributes. It saves to args[0] and loads the file back, printing one line
 * per stage for SampleRunTest to compare exactly.
 */
package p;

import java.text.SimpleDateFormat;

/**
 * User code on the beans generated from schemas/po.xsd: indexed, typed and removing accessors.
 */
public class UseBeans {
	public static void main(String[] args) throws Exception {
		purchaseOrderFactory factory = new purchaseOrderFactory();
		factory.setPackageName("p");
		factory.setPrefix("po");
		factory.setElementQualified(true);
		purchaseOrder order = factory.createRoot("po:purchaseOrder");
		Items items = factory.createItems("items");
		order.setItems(items);
		// setItem at indexes 0, 1 and 2 fills the empty list, giving quantities 0, 1 and 2.
		for (int i = 0; i < 3; i++) {
			Items.item item = factory.createItems_item("item");
			item.setQuantity(i);
			items.setItem(i, item);
		}
		boolean removed = items.removeItem(0);
		// Index 5 is past the end, so this removal returns false.
		boolean removedAgain = items.removeItem(5);
		System.out.println(items.getItemCount() + " " + items.getItem(0).getQuantity() + " " + items.getItem(1).getQuantity()
			+ " " + removed + " " + removedAgain);
		Items.item replacement = factory.createItems_item("item");
		replacement.setQuantity(9);
		items.setItem(1, replacement);
		System.out.println(items.getItemCount() + " " + items.getItem(1).getQuantity());

		SKU sku = factory.createSKU("partNum");
		sku.updateElementValue("A-1");
		items.getItem(0).setPartNum(sku);
		order.setOrderDate(new SimpleDateFormat("yyyy-MM-dd").parse("2001-02-03"));
		order.setRevision(12);
		order.setExpress(true);
		// No comment was ever set, so removeComment prints false.
		System.out.println(order.removeComment() + " " + order.getItems().getItemCount());
		factory.save(args[0]);

		purchaseOrder loaded = factory.loadDocument(args[0]);
		System.out.println(new SimpleDateFormat("yyyy-MM-dd").format(loaded.getOrderDate()) + " " + loaded.getRevision() + " " + loaded.getExpress());
	}
}
