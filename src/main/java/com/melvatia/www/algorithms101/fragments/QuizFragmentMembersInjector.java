/*
 * Injects a QuizFragment's gson and quizManager fields from two providers stored at construction.
 * The static create method is only a shorthand for the constructor. Each injectMembers call
 * rejects a null fragment first, then reads both providers and assigns the results straight into
 * the fragment's fields.
 */
package com.melvatia.www.algorithms101.fragments;

import com.melvatia.www.algorithms101.manager.QuizManager;
import com.google.gson.Gson;

public final class QuizFragmentMembersInjector implements dagger.MembersInjector<QuizFragment> {
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<QuizManager> quizManagerProvider;

    public QuizFragmentMembersInjector(
            javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<QuizManager> quizManagerProvider) {
        // Asserts are skipped unless assertions are enabled, so a null provider may only show up
        // later as a NullPointerException inside injectMembers.
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert quizManagerProvider != null;
        this.quizManagerProvider = quizManagerProvider;
    }

    public static dagger.MembersInjector<QuizFragment> create(
            javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<QuizManager> quizManagerProvider) {
        return new QuizFragmentMembersInjector(gsonProvider, quizManagerProvider);
    }

    @Override
    public void injectMembers(QuizFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // gson is assigned before quizManager, so if the second provider throws, the fragment is
        // left with only gson set.
        instance.gson = gsonProvider.get();
        instance.quizManager = quizManagerProvider.get();
    }
}
