package com.melvatia.www.algorithms101.helperactivities;

import com.melvatia.www.algorithms101.manager.QuizManager;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets QuizQuestionActivity's gson and quiz fields. The quiz field receives the QuizManager
 * provider.
 */
public final class QuizQuestionActivityMembersInjector implements MembersInjector<QuizQuestionActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<QuizManager> quizProvider;

  public QuizQuestionActivityMembersInjector(
      Provider<Gson> gsonProvider, Provider<QuizManager> quizProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider fails later,
    // at get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert quizProvider != null;
    this.quizProvider = quizProvider;
  }

  public static MembersInjector<QuizQuestionActivity> create(
      Provider<Gson> gsonProvider, Provider<QuizManager> quizProvider) {
    return new QuizQuestionActivityMembersInjector(gsonProvider, quizProvider);
  }

  @Override
  public void injectMembers(QuizQuestionActivity instance) {
    // Throws before touching any field, so nothing is assigned for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.quiz = quizProvider.get();
  }
}
