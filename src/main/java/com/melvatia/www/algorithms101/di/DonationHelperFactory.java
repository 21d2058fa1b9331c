/*
 * Supplies DonationHelper instances for injection by forwarding to
 * AppModule.provideDonationHelper. Each get() first resolves the application and then the
 * PreferenceStore from their providers, hands both to the module and refuses a null result. No
 * instance is kept, so repeated get() calls return whatever the module and the providers give each
 * time.
 */
package com.melvatia.www.algorithms101.di;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.manager.DonationHelper;
import com.melvatia.www.algorithms101.manager.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds DonationHelper from the application and a PreferenceStore, each pulled from its provider
 * on every get().
 */
public final class DonationHelperFactory implements Factory<DonationHelper> {
    /**
     * Every call this factory makes to provideDonationHelper goes to this same module instance.
     */
    private final AppModule module;
    private final Provider<AlgApplication> applicationProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public DonationHelperFactory(AppModule module, Provider<AlgApplication> applicationProvider,
        Provider<PreferenceStore> preferenceStoreProvider) {
        // These asserts are skipped when assertions are disabled, leaving null arguments to fail
        // on the first get().
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public DonationHelper get() {
        // Both dependencies are resolved before the module runs. A null result is turned into a
        // NullPointerException.
        return Preconditions
                .checkNotNull(
                        module.provideDonationHelper(applicationProvider.get(), preferenceStoreProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static builder used in place of the constructor. Arguments are stored as given, and a null
     * is only caught by the constructor's asserts when assertions are on.
     */
    public static Factory<DonationHelper> create(AppModule module,
        Provider<AlgApplication> applicationProvider,
        Provider<PreferenceStore> preferenceStoreProvider) {
        return new DonationHelperFactory(module, applicationProvider, preferenceStoreProvider);
    }
}
