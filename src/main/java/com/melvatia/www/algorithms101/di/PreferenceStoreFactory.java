/*
 * Supplies PreferenceStore instances for injection through AppModule.providePreferenceStore, which
 * needs only the application. No value is cached, so every get() makes a new call to the module,
 * and a null result is rejected with a NullPointerException.
 */
package com.melvatia.www.algorithms101.di;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.manager.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds PreferenceStore from the application. Each get() asks the application provider and the
 * module again.
 */
public final class PreferenceStoreFactory implements Factory<PreferenceStore> {
    private final AppModule module;
    private final Provider<AlgApplication> applicationProvider;

    /**
     * The asserts only run with assertions enabled. Otherwise a null module or provider is stored
     * and fails on the first get().
     */
    public PreferenceStoreFactory(AppModule module, Provider<AlgApplication> applicationProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PreferenceStore get() {
        // A null PreferenceStore from the module fails here with a NullPointerException.
        return Preconditions.checkNotNull(module.providePreferenceStore(applicationProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreferenceStore> create(AppModule module, Provider<AlgApplication> applicationProvider) {
        return new PreferenceStoreFactory(module, applicationProvider);
    }
}
