package com.melvatia.www.algorithms101.manager;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.melvatia.www.algorithms101.R;
import com.b.a.a.a.h;

import java.util.List;

public class DonationHelper implements com.b.a.a.a.c_2.b_2 {
    private static final String TAG = DonationHelper.class.getSimpleName();

    private com.b.a.a.a.c_2 billingProcessor = null;
    private List<String> ownedProducts;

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
        if (billingProcessor == null) {
            billingProcessor = new com.b.a.a.a.c_2(application, application.getString(R.string.google_billing_key), this);
            billingProcessor.c();

            if (com.b.a.a.a.c_2.a(application)) {
                ownedProducts = billingProcessor.f();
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
            billingProcessor.d();
        }
        Log.d(TAG, "released billing processor");
    }

    public com.b.a.a.a.c_2 getBillingProcessor() {
        return billingProcessor;
    }

    public boolean isGoldPurchased() {
        if (billingProcessor != null) {
            ownedProducts = billingProcessor.f();
        }
        return ownedProducts.contains(goldTier) || preferences.getFlag("gold_purchase");
    }

    // Google In-App Billing Implementation
    @Override
    public void d() {
    }

    @Override
    public void a(String productId, h details) {
        Toast.makeText(application, "Tier purchased - Thanks for donating", Toast.LENGTH_SHORT).show();
        if (productId.equals(goldTier)) {
            Log.d(TAG, "Saving gold tier purchase pref");
            preferences.putBoolean("gold_purchase", true);
        }
    }

    @Override
    public void a(int errorCode, Throwable error) {
        Toast.makeText(application, "Donation Cancelled", Toast.LENGTH_LONG).show();
    }

    @Override
    public void e() {
        ownedProducts = billingProcessor.f();
        if (ownedProducts.contains(goldTier)) {
            preferences.putBoolean("gold_purchase", true);
        }
    }
}
