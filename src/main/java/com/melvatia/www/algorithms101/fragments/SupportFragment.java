/*
 * Lets the user start a bronze, silver or gold donation purchase, or open a web page. Purchases go
 * through the BillingProcessor owned by the injected DonationHelper. onCreateView inflates,
 * injects and binds the view and then fetches the processor, which the donation buttons and
 * onActivityResult use afterwards. Activity results are offered to the processor first. The
 * purchase outcome itself arrives at DonationHelper, which registered itself as the processor's
 * billing handler.
 */
package com.melvatia.www.algorithms101.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.R;
import com.melvatia.www.algorithms101.donation.Medal;
import com.melvatia.www.algorithms101.helperactivities.WebpageViewActivity;
import com.melvatia.www.algorithms101.manager.DonationHelper;

import javax.inject.Inject;

public class SupportFragment extends Fragment {
    /**
     * Taken from DonationHelper in onCreateView rather than created here, so it is the same
     * instance that helper holds.
     */
    private BillingProcessor billingProcessor;

    @Inject
    DonationHelper donationManager;

    private Unbinder unbinder;

    @OnClick(R.id.bronzeButton)
    void onBronzeClick() {
        launchDonation(Medal.BRONZE);
    }

    @OnClick(R.id.silverButton)
    void onSilverClick() {
        launchDonation(Medal.SILVER);
    }

    @OnClick(R.id.goldButton)
    void onGoldClick() {
        launchDonation(Medal.GOLD);
    }

    /**
     * Maps the tier to a string resource whose text is passed to purchase as the product id. For
     * example, GOLD resolves R.string.gold_tier, the same string DonationHelper compares against
     * to record a gold purchase.
     */
    private void launchDonation(Medal tier) {
        int tierStringId;

        switch (tier) {
            case BRONZE:
                tierStringId = R.string.bronze_tier;
                break;
            case SILVER:
                tierStringId = R.string.silver_tier;
                break;
            case GOLD:
                tierStringId = R.string.gold_tier;
                break;
            // Reached only for a Medal value other than these three; it shows a toast and starts
            // no purchase.
            default:
                showToast("Unknown Donation Type. No worries about the donation");
                return;
        }

        Log.d("SupportFragment", "launchDonationModal: " + getString(tierStringId));
        billingProcessor.purchase(
                getActivity(),
                getString(tierStringId));
    }

    @OnClick(R.id.fab)
    public void onWebViewButtonClick() {
        Intent intent = new Intent(getActivity(), WebpageViewActivity.class);
        startActivity(intent);
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        AlgApplication.getAppComponent().injectSupportFragment(this);
        unbinder = ButterKnife.bind(this, view);

        // This check only warns: the processor is still fetched below and the buttons stay active.
        if(!BillingProcessor.isIabServiceAvailable(getActivity())) {
            showToast("In-app purchases currently unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }

        // Must be set before any donation button or onActivityResult uses it.
        billingProcessor = donationManager.getBillingProcessor();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("SupportFragment", "onDestroyView");
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing results go to the processor first, and only results it does not handle fall
        // through to the default handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
