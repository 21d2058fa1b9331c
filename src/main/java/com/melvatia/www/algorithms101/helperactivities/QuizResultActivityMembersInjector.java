/*
 * Wires four services into a QuizResultActivity. The constructor keeps one provider per field,
 * create is a static shortcut to that same constructor, and injectMembers asks each provider in
 * turn, in the order userStatus, gson, preferences, quizStore, assigning each result straight to
 * the activity's package-visible field.
 */
package com.melvatia.www.algorithms101.helperactivities;

import com.melvatia.www.algorithms101.manager.DonationHelper;
import com.melvatia.www.algorithms101.manager.PreferenceStore;
import com.melvatia.www.algorithms101.manager.QuizManager;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets four fields on QuizResultActivity: userStatus receives the DonationHelper, gson the Gson,
 * preferences the PreferenceStore and quizStore the QuizManager.
 */
public final class QuizResultActivityMembersInjector implements MembersInjector<QuizResultActivity> {
  private final Provider<DonationHelper> userStatusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<QuizManager> quizStoreProvider;

  public QuizResultActivityMembersInjector(
      Provider<DonationHelper> userStatusProvider,
      Provider<Gson> gsonProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<QuizManager> quizStoreProvider) {
    // Assertions are often disabled at run time, so these checks may not run; a null provider
    // would then show up as a NullPointerException inside injectMembers.
    assert userStatusProvider != null;
    this.userStatusProvider = userStatusProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert quizStoreProvider != null;
    this.quizStoreProvider = quizStoreProvider;
  }

  public static MembersInjector<QuizResultActivity> create(
      Provider<DonationHelper> userStatusProvider,
      Provider<Gson> gsonProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<QuizManager> quizStoreProvider) {
    return new QuizResultActivityMembersInjector(
        userStatusProvider, gsonProvider, preferencesProvider, quizStoreProvider);
  }

  @Override
  public void injectMembers(QuizResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If one provider's get() throws, the fields before it are already set and those after it keep
    // their previous values.
    instance.userStatus = userStatusProvider.get();
    instance.gson = gsonProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.quizStore = quizStoreProvider.get();
  }
}
