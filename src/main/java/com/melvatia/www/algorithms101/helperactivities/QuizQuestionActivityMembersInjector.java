/*
 * Supplies a QuizQuestionActivity with its Gson and QuizManager: both providers are kept from
 * construction, and each injectMembers call asks both for a value and assigns it directly, which
 * needs those activity fields to be visible within this package.
 */
package com.melvatia.www.algorithms101.helperactivities;

import com.melvatia.www.algorithms101.manager.QuizManager;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets QuizQuestionActivity's gson and quizManager fields from their providers.
 */
public final class QuizQuestionActivityMembersInjector implements MembersInjector<QuizQuestionActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<QuizManager> quizManagerProvider;

  public QuizQuestionActivityMembersInjector(
      Provider<Gson> gsonProvider, Provider<QuizManager> quizManagerProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert quizManagerProvider != null;
    this.quizManagerProvider = quizManagerProvider;
  }

  public static MembersInjector<QuizQuestionActivity> create(
      Provider<Gson> gsonProvider, Provider<QuizManager> quizManagerProvider) {
    return new QuizQuestionActivityMembersInjector(gsonProvider, quizManagerProvider);
  }

  @Override
  public void injectMembers(QuizQuestionActivity instance) {
    // A null target is rejected before any provider is asked, so no provider's get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.quizManager = quizManagerProvider.get();
  }
}
