package com.melvatia.www.algorithms101.fragments;

/**
 * Copies a ChapterLoader from the provider into the fragment's loader field. The provider's name
 * differs from the field it fills.
 */
public final class ChaptersFragmentMembersInjector implements dagger.MembersInjector<ChapterListFragment> {
  private final javax.inject.Provider<com.melvatia.www.algorithms101.manager.ChapterLoader> chapterRepositoryProvider;

  public ChaptersFragmentMembersInjector(
      javax.inject.Provider<com.melvatia.www.algorithms101.manager.ChapterLoader> chapterRepositoryProvider) {
    // The assert runs only when the JVM has assertions enabled. Otherwise a null provider fails
    // later, at get().
    assert chapterRepositoryProvider != null;
    this.chapterRepositoryProvider = chapterRepositoryProvider;
  }

  public static dagger.MembersInjector<ChapterListFragment> create(
      javax.inject.Provider<com.melvatia.www.algorithms101.manager.ChapterLoader> chapterRepositoryProvider) {
    return new ChaptersFragmentMembersInjector(chapterRepositoryProvider);
  }

  @Override
  public void injectMembers(ChapterListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loader = chapterRepositoryProvider.get();
  }
}
