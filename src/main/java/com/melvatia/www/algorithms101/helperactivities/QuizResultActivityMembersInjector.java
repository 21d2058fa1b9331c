package com.melvatia.www.algorithms101.helperactivities;

import com.melvatia.www.algorithms101.manager.DonationHelper;
import com.melvatia.www.algorithms101.manager.PreferenceStore;
import com.melvatia.www.algorithms101.manager.QuizManager;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets four fields on QuizResultActivity. The field names do not follow the types: userStatus
 * receives the DonationHelper, options the PreferenceStore and quizStore the QuizManager.
 */
public final class QuizResultActivityMembersInjector implements MembersInjector<QuizResultActivity> {
  private final Provider<DonationHelper> summaryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<QuizManager> quizProgressProvider;

  public QuizResultActivityMembersInjector(
      Provider<DonationHelper> summaryProvider,
      Provider<Gson> gsonProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<QuizManager> quizProgressProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider surfaces
    // later, when get() runs during injection.
    assert summaryProvider != null;
    this.summaryProvider = summaryProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert quizProgressProvider != null;
    this.quizProgressProvider = quizProgressProvider;
  }

  public static MembersInjector<QuizResultActivity> create(
      Provider<DonationHelper> summaryProvider,
      Provider<Gson> gsonProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<QuizManager> quizProgressProvider) {
    return new QuizResultActivityMembersInjector(
        summaryProvider, gsonProvider, preferencesProvider, quizProgressProvider);
  }

  @Override
  public void injectMembers(QuizResultActivity instance) {
    // Throws before any field is set, so the activity is never left partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so each new activity instance gets the provider's current
    // result.
    instance.userStatus = summaryProvider.get();
    instance.gson = gsonProvider.get();
    instance.options = preferencesProvider.get();
    instance.quizStore = quizProgressProvider.get();
  }
}
