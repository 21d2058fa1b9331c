/*
 * Fills MainActivity's three package-private fields from the providers it was built with;
 * DaggerAppComponent creates one through create and calls injectMembers when the activity asks to
 * be injected.
 */
package com.melvatia.www.algorithms101;

import com.melvatia.www.algorithms101.manager.ChapterLoader;
import com.melvatia.www.algorithms101.manager.DonationHelper;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<DonationHelper> dataManagerProvider;
    private final Provider<ChapterLoader> contentRepositoryProvider;
    private final Provider<Gson> gsonProvider;

    public MainActivityMembersInjector(Provider<DonationHelper> dataManagerProvider,
        Provider<ChapterLoader> contentRepositoryProvider, Provider<Gson> gsonProvider) {
        // These checks run only when assertions are enabled, so otherwise a null provider gets
        // through and fails later inside injectMembers.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert contentRepositoryProvider != null;
        this.contentRepositoryProvider = contentRepositoryProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<DonationHelper> dataManagerProvider,
        Provider<ChapterLoader> contentRepositoryProvider, Provider<Gson> gsonProvider) {
        return new MainActivityMembersInjector(
                dataManagerProvider, contentRepositoryProvider, gsonProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field is filled by a fresh get call; because the component wraps these providers in
        // DoubleCheck, repeated injections receive the same instances.
        instance.dataManager = dataManagerProvider.get();
        instance.contentRepository = contentRepositoryProvider.get();
        instance.gson = gsonProvider.get();
    }
}
