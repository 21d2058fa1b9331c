/*
 * Owns the app's single BillingProcessor and tracks whether the gold tier has been bought. It
 * combines the owned-product list from billing with a persisted 'gold_purchase' flag. The
 * constructor creates and initializes the processor. The billing callbacks, including those for
 * purchases started from SupportFragment, set the flag whenever the gold product id appears.
 * isGoldPurchased checks both sources, so a purchase recorded earlier still counts even when the
 * current owned list lacks it.
 */
package com.melvatia.www.algorithms101.manager;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.melvatia.www.algorithms101.R;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.List;

public class DonationHelper implements BillingProcessor.IBillingHandler {
    private static final String TAG = DonationHelper.class.getSimpleName();

    private BillingProcessor billingProcessor = null;
    /**
     * The last owned-product list read from the processor. It is refreshed at init when billing is
     * available, in isGoldPurchased, and after a history restore.
     */
    private List<String> ownedProducts;

    /**
     * Product id of the gold tier, read from the same string resource SupportFragment passes to
     * purchase.
     */
    private final String goldTier;

    private final Application application;
    private final PreferenceStore preferences;

    public DonationHelper(Application application, PreferenceStore preferences) {
        this.goldTier = application.getString(R.string.gold_tier);
        this.application = application;
        this.preferences = preferences;

        initBilling();
    }

    private void initBilling() {
        // The null check makes repeated calls keep the existing processor instead of creating a
        // second one.
        if (billingProcessor == null) {
            billingProcessor = new BillingProcessor(application, application.getString(R.string.google_billing_key), this);
            billingProcessor.initialize();

            if (BillingProcessor.isIabServiceAvailable(application)) {
                ownedProducts = billingProcessor.listOwnedProducts();
                // This class only ever sets the flag to true, here and in the callbacks; nothing
                // in it clears the flag.
                if (ownedProducts.contains(goldTier)) {
                    preferences.putBoolean("gold_purchase", true);
                }
            } else {
                Log.e(TAG, "Billing not available");
            }
        }
    }

    public void release() {
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        Log.d(TAG, "released billing processor");
    }

    public BillingProcessor getBillingProcessor() {
        return billingProcessor;
    }

    public boolean isGoldPurchased() {
        if (billingProcessor != null) {
            ownedProducts = billingProcessor.listOwnedProducts();
        }
        // True if either the freshly read owned list contains the gold id or the stored flag is
        // set.
        return ownedProducts.contains(goldTier) || preferences.getFlag("gold_purchase");
    }

    // Google In-App Billing Implementation
    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Toast.makeText(application, "Tier purchased - Thanks for donating", Toast.LENGTH_SHORT).show();
        // Only the gold tier is persisted: bronze and silver purchases show the toast but leave no
        // record here.
        if (productId.equals(goldTier)) {
            Log.d(TAG, "Saving gold tier purchase pref");
            preferences.putBoolean("gold_purchase", true);
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // The same message is shown whatever errorCode holds.
        Toast.makeText(application, "Donation Cancelled", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        ownedProducts = billingProcessor.listOwnedProducts();
        if (ownedProducts.contains(goldTier)) {
            preferences.putBoolean("gold_purchase", true);
        }
    }
}
