/*
 * Shows the banner chosen in the list, steps through its pictures on each tap and sells the banner
 * through in-app billing. onCreate copies MainActivity.bannerId into pictureGroup, starts billing
 * and starts analytics. The billing helper is static and is created only when none exists. A Buy
 * tap goes to startPurchase, which launches the purchase flow with the banner index as SKU. The
 * purchase result returns through onActivityResult to the helper and then to the purchase
 * listener; on success the listener calls updateTableBought. updateTableBought queries the owned
 * SKUs and marks them in MainActivity.bought. The static fields keep their values between
 * instances, and onDestroy disposes the helper.
 */
package com.dorvavan.rosecalculatorfree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.List;

public class ActivityListDetail extends Activity {

	/**
	 * Picture index within the current group, kept between openings of this screen and wrapped
	 * back to 0 once it reaches 10, so each picture row needs at least 10 entries.
	 */
	public static int columnId = 0;
	/**
	 * Row of MainActivity.picture shown when browsing all banners; reset to the chosen banner on
	 * every onCreate.
	 */
	public static int pictureGroup = 0;

	/**
	 * Set true just before the purchase flow launches and cleared on both outcomes of the purchase
	 * listener.
	 */
	public static boolean WaitingForBillingResponse = false;
	/**
	 * Becomes true only in the setup callback, and stopBilling clears it; startPurchase refuses to
	 * buy while it is false.
	 */
	public static boolean BillingSet = false;
	/**
	 * Context for the toasts shown from the purchase listener; cleared in onDestroy.
	 */
	static Activity lastActivity;
	/**
	 * Shared by all instances; StartBilling creates it only when null, and stopBilling disposes it
	 * and sets it back to null.
	 */
	static IabHelper mHelper;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

		// columnId is not reset here, so the picture position carries over from the previous
		// visit.
		pictureGroup = MainActivity.bannerId;

		setContentView(R.layout.layout_list_detail);

		lastActivity = this;

//
// Start Billing
//
		StartBilling();

		startAnalytics();
	}

	void startAnalytics() {

//
// Google Analytics
//
		MainActivity.analytics = GoogleAnalytics.getInstance(this);
		MainActivity.analytics.setLocalDispatchPeriod(1800);
		MainActivity.analytics.setDryRun(MainActivity.test);

		if (MainActivity.appname == "RoseFree") {
			MainActivity.mTracker = MainActivity.analytics.newTracker("UA-00000000-1");
		}
		if (MainActivity.appname == "Flower") {
			MainActivity.mTracker = MainActivity.analytics.newTracker("UA-00000000-2");
		}
		MainActivity.mTracker.enableExceptionReporting(true);
		MainActivity.mTracker.enableAdvertisingIdCollection(true);
		MainActivity.mTracker.enableAutoActivityTracking(true);

// activity name
		MainActivity.mTracker.setScreenName("ActivityListDetail");
// report
		MainActivity.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
//
// Google Analytics end
//
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

// banner Flower or description assign
// whenever the window gets focus
		if (hasFocus) {
			// Called on focus rather than in onCreate because setImagePicture scales to the
			// ImageView's laid-out width.
			pictureUpdate();
		}

	}

	//================================================================================
	// Update picture once button click
	public void KeyPicture(View view) {

		// Incremented before the update, which wraps it: after column 9 the next tap shows column
		// 0.
		columnId++;
		pictureUpdate();

// report for analytics 
		if (MainActivity.mTracker != null) 
		{
			MainActivity.mTracker.send(new HitBuilders.EventBuilder().setCategory(String.valueOf(MainActivity.InstallTime)).setAction("ClickDetailPic").build());
		}

	}
	//================================================================================

	//================================================================================
	// Buy button click  
	public void KeyBuy(View view) {
		// Hidden to block repeated taps. startPurchase shows it again if billing is not ready or the
		// purchase fails.
		findViewById(R.id.buttonBuy).setVisibility(View.INVISIBLE);
		Toast.makeText(ActivityListDetail.this, "Wait please", Toast.LENGTH_LONG).show();

		// The button was hidden just above; startPurchase makes it visible again if billing is not
		// ready.
		startPurchase();

// report for analytics 
		if (MainActivity.mTracker != null) 
		{
			MainActivity.mTracker.send(new HitBuilders.EventBuilder().setCategory(String.valueOf(MainActivity.InstallTime)).setAction("ClickBuy").build());
		}
	}
	//================================================================================

	//================================================================================
	// Set flower picture according by flower column id
	public void setImagePicture(int viewId, int resId) {

		ImageView imageView = findViewById(viewId);

		Bitmap bitmap =
			MainActivity.resizeBitmap(
					this.getResources(), resId, imageView.getWidth(), 0);

		imageView.setImageBitmap(bitmap);

	}
	//================================================================================

	//================================================================================
	// update picture according to button click
	// when all banners are shown, move on to the next valid group after the last column
	// remember current position if the banner is bought
	public void pictureUpdate() {

		// In all-banners mode, passing column 9 moves to the next group and wraps past bannerIdMax
		// to 0. Example with bannerIdMax 3: group 3, column 10 gives column 0 and group 4, which
		// wraps to 0; if validity[0] is false, group 1 follows.
		if (MainActivity.bannerId == MainActivity.bannerIdAll)
		{
			if (columnId >= 10) {
				columnId = 0;
				pictureGroup++;
				if (pictureGroup > MainActivity.bannerIdMax) {
					pictureGroup = 0;
				}
// check is it valid or not
				while (!MainActivity.validity[pictureGroup]) {
					pictureGroup++;
// set from first if last banner
					if (pictureGroup > MainActivity.bannerIdMax) {
						pictureGroup = 0;
					}
				}
			}
			setImagePicture(R.id.imageViewPicture, MainActivity.picture[pictureGroup][columnId]);

		} else 
		{ 
			// In single-banner mode the pictures cycle within the chosen banner's own row.
			if (columnId >= 10) {
				columnId = 0;
			}
			setImagePicture(R.id.imageViewPicture, MainActivity.picture[MainActivity.bannerId][columnId]);
		}

// store current picture position if the banner is bought
		if (MainActivity.bought[MainActivity.bannerId])
		{
			// In single-banner mode this stores this class's pictureGroup, which still holds the
			// value onCreate copied from bannerId.
			MainActivity.pictureGroup = pictureGroup;
			MainActivity.pictureColumn = columnId;
			if(MainActivity.test) {System.out.println("pictureGroup/columnId " + pictureGroup + " " + columnId);}
		}

// buy button exclusion according to buyed parameter
		if (MainActivity.bought[MainActivity.bannerId])
		{
			// For a banner that is not bought, the buy button and price keep their current
			// visibility.
			findViewById(R.id.buttonBuy).setVisibility(View.INVISIBLE);
		}

// price text exclusion according to buyed parameter
		if (MainActivity.bought[MainActivity.bannerId])
		{
			findViewById(R.id.textViewPrice).setVisibility(View.INVISIBLE);
		}

// banner name set of current active banner
		((TextView) findViewById(R.id.textViewBannerName)).setText(MainActivity.name[MainActivity.bannerId]);

	}
	//================================================================================

	//================================================================================
	// Start Billing listener, create base64EncodedPublicKey
	public void StartBilling()
	{
		// A helper left over from an earlier instance is reused; setup runs again only after
		// stopBilling has cleared it.
		if (mHelper == null)
		{

// public license key, split into parts
			String zdance = "U9px7pOsBi0";
			String zsky = "aklGoR5c1C+KxBb6Sil68dclCGy37ysX";
			String zbeef = "GhH8SNni9zqeanRLbkjTTAgrGmsym+TZr";
			String zquiz = "AQEAoNDAh+Sc1HS69q0/Xr2ObwlfP1A5ZgB";
			String zapple = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKC";
			String zztop = "KP2eP5EQ8BS5o2f9Wa+ROzzopT2CYQeNIvhSk4MjV";
			String zoops = "1foXFg3Ia8V2T4hGGzfzyTo7CXXg4L/UKlS8z78Eonw5m";
			String zcycle = "EqC+nqfXBBYuD8yhhXV3cuTvphfpqtEE8ngPFyi+";
			String zping = "Hf7eqaZxcgYEy+aEMw2e";
			String zwind = "nW1/xDYA3/A2Mj4ansPz+JHrH8pRW5CPYD2PnpEJnz";
			String zbus = "JfCsMgRqE1fTc6co+gzHEIGwIDAQAB";
			String zgues = "FCyXK9CsHgOi8TKMmf1ZQLT";

			String base64EncodedPublicKey = zapple+zquiz+zbeef+zcycle+zoops+zwind+zsky+zping+zgues+zztop+zdance+zbus;

			// The assembled key is passed to IabHelper along with this activity.
			mHelper = new IabHelper(this, base64EncodedPublicKey);

			// Setup finishes asynchronously, so a Buy tap before the callback sets BillingSet gets
			// the "Try it later" path.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

				@Override
				public void onIabSetupFinished(IabResult result) {

					if (!result.isSuccess())
					{
						if(MainActivity.test) {System.out.println("Detail Billing setup was not successfull" + result);}
						// On failure the helper is disposed and nulled, so the next onCreate tries
						// setup again.
						stopBilling();
					}
					else {
						if(MainActivity.test) {System.out.println("Detail Billing is ready " + result);}
						BillingSet = true;
					}

				}
			});

		if(MainActivity.test) {System.out.println("Detail Billing listener started mHelper = " + mHelper);}

		}
	}
	//================================================================================

	//================================================================================
	// Stop Billing
	public void stopBilling()
	{
		// The null check lets stopBilling run both after a failed setup and again from onDestroy.
		if (mHelper != null) {
			mHelper.dispose();
		}
		mHelper = null;

		if(MainActivity.test) {System.out.println("Billing was stopped");}
		BillingSet = false;

	}
	//================================================================================

	//================================================================================
	// Start purchase process
	public void startPurchase() {
		if (!BillingSet)
		{
			// Undoes the hiding done in KeyBuy, so the user can tap Buy again.
			findViewById(R.id.buttonBuy).setVisibility(View.VISIBLE);
			Toast.makeText(this, "Try it later please", Toast.LENGTH_LONG).show();
			if(MainActivity.test) {System.out.println("Detail Billing is not started");}
			if (MainActivity.mTracker != null) 
			{
				MainActivity.mTracker.send(new HitBuilders.EventBuilder().setCategory(String.valueOf(MainActivity.InstallTime)).setAction("Purchase").setLabel("Billing is not started").build());
			}

		}

		else
		{
// set local trigger while waiting for the billing response
        	WaitingForBillingResponse = true;

	        // The SKU is the banner index as a decimal string, and updateTableBought parses owned
	        // SKUs back into indexes. The request code 10001 comes back through onActivityResult.
	        mHelper.launchPurchaseFlow(this,
	                   Integer.toString(MainActivity.bannerId),
				10001,
				new IabHelper.OnIabPurchaseFinishedListener() {

		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase info) {

			if (MainActivity.mTracker != null) 
			{
				MainActivity.mTracker.send(new HitBuilders.EventBuilder().setCategory(String.valueOf(MainActivity.InstallTime)).setAction("Purchase").setLabel(result.getMessage()).build());
			}

			if (result.isFailure()) {
				if(MainActivity.test) {System.out.println("Error purchasing: " + result);}
				Toast.makeText(lastActivity, "Canceled", Toast.LENGTH_LONG).show();
				// Restores the buy button for another attempt; on success it stays hidden and
				// pictureUpdate hides it once bought is set.
				findViewById(R.id.buttonBuy).setVisibility(View.VISIBLE);
				WaitingForBillingResponse = false;

			} else {

// upadte list of bought items 
				updateTableBought();

// stop local trigger
				WaitingForBillingResponse = false;

				if(MainActivity.test) {System.out.println("Purchase was successfull" + result);}
				Toast.makeText(lastActivity, "Congratulation you have got new flowers", Toast.LENGTH_LONG).show();
			}
		}
        });
    }
    }
	//================================================================================

	//================================================================================
	// Google Billing response
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	// Passes every result to the helper, which reacts to its own purchase request and calls the
	// listener given in startPurchase.
	super.onActivityResult(requestCode, resultCode, data);

	if(MainActivity.test) {System.out.println("onActivityResult - " + requestCode + " " + resultCode + " " + data);}
// Response
		mHelper.handleActivityResult(requestCode, resultCode, data);
	}
	//================================================================================

	//================================================================================
	// Update list of the bought items
	public void updateTableBought()
	{
		// No extra SKUs are requested; the true argument asks for item details too.
		List <String> moreSkus = new ArrayList<String>();

		mHelper.queryInventoryAsync(true, moreSkus, new IabHelper.QueryInventoryFinishedListener(){

			@Override
			public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
// rebuild google table if we have got any record
				if (!result.isFailure())
				{						
					List <String> boughtItems = inventory.getAllOwnedSkus();

					for(String Item : boughtItems)
					{
// insert bought items into table
						MainActivity.bought[Integer.parseInt(Item)] = true;
						if(MainActivity.test) {System.out.println("item " + Item);}

					}
// set trigger to reset picture 
					MainActivity.InventorySet = false;
					if(MainActivity.test) {System.out.println("list from google updated = " + boughtItems);}

				}
				else
				{
					if(MainActivity.test) {System.out.println("no list from google - " + result);}
				}

			}

		});

		if(MainActivity.test) {System.out.println("list listener started");}

	} 
//================================================================================
		
	@Override
	public void onResume() {
		super.onResume();
		if(MainActivity.test) {System.out.println("message onResume");}
	}
		
	@Override
	public void onPause() {
		if(MainActivity.test) {System.out.println("message onPause");}
		super.onPause();
	}

    @Override
	public void onDestroy() {
		if(MainActivity.test) {System.out.println("message onDestroy");}
		super.onDestroy();
		// Disposing the shared helper here means the next detail screen builds and sets up a new
		// one.
		lastActivity = null;
		stopBilling();
	}

//====================================================================================
}
