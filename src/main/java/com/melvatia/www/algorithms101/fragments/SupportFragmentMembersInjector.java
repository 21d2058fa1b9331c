package com.melvatia.www.algorithms101.fragments;

import com.melvatia.www.algorithms101.manager.DonationHelper;

/**
 * Sets the fragment's donationManager field from a provider whose name, userStatusProvider,
 * differs from that field.
 */
public final class SupportFragmentMembersInjector implements dagger.MembersInjector<SupportFragment> {
  private final javax.inject.Provider<DonationHelper> userStatusProvider;

  public SupportFragmentMembersInjector(
      javax.inject.Provider<DonationHelper> userStatusProvider) {
    assert userStatusProvider != null;
    this.userStatusProvider = userStatusProvider;
  }

  public static dagger.MembersInjector<SupportFragment> create(
      javax.inject.Provider<DonationHelper> userStatusProvider) {
    return new SupportFragmentMembersInjector(userStatusProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // A null fragment throws before the provider is touched, so nothing is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.donationManager = userStatusProvider.get();
  }
}
