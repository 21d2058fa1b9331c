/*
 * Fills a ChapterListFragment's loader field from an injected provider. The provider is kept from
 * create or the constructor, and each injectMembers call asks it for a ChapterLoader and assigns
 * the result.
 */
package com.melvatia.www.algorithms101.fragments;

/**
 * Copies a ChapterLoader from the provider into the fragment's loader field.
 */
public final class ChaptersFragmentMembersInjector implements dagger.MembersInjector<ChapterListFragment> {
  private final javax.inject.Provider<com.melvatia.www.algorithms101.manager.ChapterLoader> loaderProvider;

  public ChaptersFragmentMembersInjector(
      javax.inject.Provider<com.melvatia.www.algorithms101.manager.ChapterLoader> loaderProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider goes unnoticed
    // until the first injectMembers call throws a NullPointerException.
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
  }

  public static dagger.MembersInjector<ChapterListFragment> create(
      javax.inject.Provider<com.melvatia.www.algorithms101.manager.ChapterLoader> loaderProvider) {
    return new ChaptersFragmentMembersInjector(loaderProvider);
  }

  @Override
  public void injectMembers(ChapterListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection, so each fragment receives whatever the provider
    // hands out at that moment.
    instance.loader = loaderProvider.get();
  }
}
