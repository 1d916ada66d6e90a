// Stand-in for Google Play in-app billing's inventory: the SKUs that the stand-in billing owns.
package com.dorvavan.rosecalculatorfree;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
	final List<String> ownedSkus;

	Inventory(List<String> ownedSkus) {
		this.ownedSkus = new ArrayList<String>(ownedSkus);
	}

	public List<String> getAllOwnedSkus() {
		return ownedSkus;
	}
}
