// Stand-in for Google Play in-app billing's purchase record: the SKU that was bought.
package com.dorvavan.rosecalculatorfree;

public class Purchase {
	final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}
}
