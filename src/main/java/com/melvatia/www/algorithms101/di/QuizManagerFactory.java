/*
 * Supplies QuizManager instances for injection by forwarding to AppModule.provideQuizManager.
 * Every get() fetches the application and then Gson from their providers, calls the module with
 * both, and turns a null result into a NullPointerException. The factory keeps no instance, so
 * each injection through it triggers a separate module call.
 */
package com.melvatia.www.algorithms101.di;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.manager.QuizManager;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds QuizManager from the application and Gson, both fetched from their providers on each
 * get().
 */
public final class QuizManagerFactory implements Factory<QuizManager> {
    /**
     * Every call this factory makes to provideQuizManager goes to this same module instance.
     */
    private final AppModule module;
    private final Provider<AlgApplication> applicationProvider;
    private final Provider<Gson> gsonProvider;

    public QuizManagerFactory(AppModule module, Provider<AlgApplication> applicationProvider,
        Provider<Gson> gsonProvider) {
        // Null checks rely on assertions being enabled. Otherwise a null argument fails at get().
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public QuizManager get() {
        // A null QuizManager from the module becomes a NullPointerException here.
        return Preconditions.checkNotNull(
                module.provideQuizManager(applicationProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static builder that only forwards to the constructor, so the constructor's assertion caveat
     * applies here too.
     */
    public static Factory<QuizManager> create(AppModule module,
        Provider<AlgApplication> applicationProvider, Provider<Gson> gsonProvider) {
        return new QuizManagerFactory(module, applicationProvider, gsonProvider);
    }
}
