/*
 * Fills the two dependency fields of a ChapterActivity: a caller builds the injector once, through
 * create or the constructor, with two providers, then calls injectMembers on each activity, which
 * asks each provider for a value at that moment and writes it straight into the field.
 */
package com.melvatia.www.algorithms101.helperactivities;

import com.melvatia.www.algorithms101.manager.ChapterLoader;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets ChapterActivity's chapterRepository and gson fields from their providers.
 */
public final class ChapterActivityMembersInjector implements MembersInjector<ChapterActivity> {
  private final Provider<ChapterLoader> chapterRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public ChapterActivityMembersInjector(
      Provider<ChapterLoader> chapterRepositoryProvider, Provider<Gson> gsonProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and surfaces later as a NullPointerException at get().
    assert chapterRepositoryProvider != null;
    this.chapterRepositoryProvider = chapterRepositoryProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ChapterActivity> create(
      Provider<ChapterLoader> chapterRepositoryProvider, Provider<Gson> gsonProvider) {
    return new ChapterActivityMembersInjector(chapterRepositoryProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ChapterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.chapterRepository = chapterRepositoryProvider.get();
    instance.gson = gsonProvider.get();
  }
}
