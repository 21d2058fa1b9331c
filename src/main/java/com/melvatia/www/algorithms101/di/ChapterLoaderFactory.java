/*
 * Supplies ChapterLoader instances for dependency injection by forwarding to
 * AppModule.provideChapterLoader. Nothing is cached. Every get() asks the application provider and
 * then the Gson provider for a value, passes both to the module, and rejects a null result. Any
 * sharing of one loader therefore has to come from the module or from whatever wraps this factory.
 */
package com.melvatia.www.algorithms101.di;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.manager.ChapterLoader;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ChapterLoader from the application and Gson, asking both providers on every get().
 */
public final class ChapterLoaderFactory implements Factory<ChapterLoader> {
    /**
     * Every call this factory makes to provideChapterLoader goes to this same module instance.
     */
    private final AppModule module;
    private final Provider<AlgApplication> applicationProvider;
    private final Provider<Gson> gsonProvider;

    public ChapterLoaderFactory(AppModule module, Provider<AlgApplication> applicationProvider,
        Provider<Gson> gsonProvider) {
        // Null checks here depend on assertions being enabled. Otherwise a null argument fails at
        // get().
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ChapterLoader get() {
        // A null ChapterLoader from the module becomes a NullPointerException here.
        return Preconditions
                .checkNotNull(
                        module.provideChapterLoader(applicationProvider.get(), gsonProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static builder that only forwards to the constructor and adds no checks, so the same
     * assertion caveat applies.
     */
    public static Factory<ChapterLoader> create(AppModule module,
        Provider<AlgApplication> applicationProvider, Provider<Gson> gsonProvider) {
        return new ChapterLoaderFactory(module, applicationProvider, gsonProvider);
    }
}
