// Stand-in for Google Play in-app billing's helper: no billing service is reached. A purchase
// answers unpaid unless a test's own call to setPaid marked its SKU paid beforehand.
package com.dorvavan.rosecalculatorfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	final String publicKey;
	final Set<String> paid = new HashSet<String>();
	final List<String> owned = new ArrayList<String>();

	public IabHelper(Context context, String base64PublicKey) {
		publicKey = base64PublicKey;
	}

	/** Tests only: the next purchase of this SKU is paid. */
	void setPaid(String sku) {
		paid.add(sku);
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(0, "Setup successful"));
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		if (!paid.contains(sku)) {
			listener.onIabPurchaseFinished(new IabResult(1, "User canceled"), null);
			return;
		}
		owned.add(sku);
		listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(sku));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful"), new Inventory(owned));
	}

	/** No purchase activity is started here, so no result is pending. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
