/*
 * Sets a StatsActivity's gson, preferences and quizProgress fields from three providers held since
 * construction; StatsActivity uses quizProgress and preferences in onCreate and
 * celebratePerfectScore, so they must be set before then. Each injectMembers call asks every
 * provider again, and a null activity is refused with a NullPointerException before any field is
 * touched.
 */
package com.melvatia.www.algorithms101.helperactivities;

import com.melvatia.www.algorithms101.manager.PreferenceStore;
import com.melvatia.www.algorithms101.manager.QuizManager;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StatsActivityMembersInjector implements MembersInjector<StatsActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<QuizManager> quizProgressProvider;

  public StatsActivityMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<QuizManager> quizProgressProvider) {
    // Asserts run only with assertions enabled, so a null provider may be stored and fail later
    // inside injectMembers.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert quizProgressProvider != null;
    this.quizProgressProvider = quizProgressProvider;
  }

  /**
   * Static shortcut that forwards to the constructor with the same argument order.
   */
  public static MembersInjector<StatsActivity> create(
      Provider<Gson> gsonProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<QuizManager> quizProgressProvider) {
    return new StatsActivityMembersInjector(
        gsonProvider, preferencesProvider, quizProgressProvider);
  }

  @Override
  public void injectMembers(StatsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.quizProgress = quizProgressProvider.get();
  }
}
