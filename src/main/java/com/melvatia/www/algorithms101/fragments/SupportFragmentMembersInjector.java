/*
 * Sets a SupportFragment's donationManager field from a DonationHelper provider kept since
 * construction. injectMembers rejects a null fragment, then asks the provider for a value on every
 * call.
 */
package com.melvatia.www.algorithms101.fragments;

import com.melvatia.www.algorithms101.manager.DonationHelper;

/**
 * Sets the fragment's donationManager field from its provider.
 */
public final class SupportFragmentMembersInjector implements dagger.MembersInjector<SupportFragment> {
  private final javax.inject.Provider<DonationHelper> donationManagerProvider;

  public SupportFragmentMembersInjector(
      javax.inject.Provider<DonationHelper> donationManagerProvider) {
    // Without assertions enabled, a null provider is accepted here and fails at the first
    // injection instead.
    assert donationManagerProvider != null;
    this.donationManagerProvider = donationManagerProvider;
  }

  public static dagger.MembersInjector<SupportFragment> create(
      javax.inject.Provider<DonationHelper> donationManagerProvider) {
    return new SupportFragmentMembersInjector(donationManagerProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() per call, so repeated injection replaces any earlier helper in the field.
    instance.donationManager = donationManagerProvider.get();
  }
}
