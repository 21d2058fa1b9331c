/*
 * Implements AppComponent by building, once at construction, a provider for each shared object and
 * a members injector for each injectable class. Providers are created in dependency order, so each
 * factory receives providers that are already built. Every provider is wrapped in DoubleCheck, so
 * the first get builds the object and later calls return that same instance for the component's
 * lifetime. Each inject method only passes its argument to the matching injector, and the only
 * entry is the Builder, which requires an AppModule.
 */
package com.melvatia.www.algorithms101.di;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.MainActivity;
import com.melvatia.www.algorithms101.MainActivityMembersInjector;
import com.melvatia.www.algorithms101.fragments.ChapterListFragment;
import com.melvatia.www.algorithms101.fragments.ChaptersFragmentMembersInjector;
import com.melvatia.www.algorithms101.fragments.QuizFragment;
import com.melvatia.www.algorithms101.fragments.QuizFragmentMembersInjector;
import com.melvatia.www.algorithms101.fragments.SupportFragment;
import com.melvatia.www.algorithms101.fragments.SupportFragmentMembersInjector;
import com.melvatia.www.algorithms101.helperactivities.ChapterActivity;
import com.melvatia.www.algorithms101.helperactivities.ChapterActivityMembersInjector;
import com.melvatia.www.algorithms101.helperactivities.QuizQuestionActivity;
import com.melvatia.www.algorithms101.helperactivities.QuizQuestionActivityMembersInjector;
import com.melvatia.www.algorithms101.helperactivities.QuizResultActivity;
import com.melvatia.www.algorithms101.helperactivities.QuizResultActivityMembersInjector;
import com.melvatia.www.algorithms101.helperactivities.StatsActivity;
import com.melvatia.www.algorithms101.helperactivities.StatsActivityMembersInjector;
import com.melvatia.www.algorithms101.manager.ChapterLoader;
import com.melvatia.www.algorithms101.manager.DonationHelper;
import com.melvatia.www.algorithms101.manager.PreferenceStore;
import com.melvatia.www.algorithms101.manager.QuizManager;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Assigned only in initialize, which the constructor calls, so none of these is null after
     * construction.
     */
    private Provider<AlgApplication> applicationProvider;
    private Provider<PreferenceStore> preferenceStoreProvider;
    private Provider<DonationHelper> donationHelperProvider;
    private Provider<Gson> gsonProvider;
    private Provider<ChapterLoader> chapterLoaderProvider;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private Provider<QuizManager> quizManagerProvider;
    private MembersInjector<QuizResultActivity> quizResultActivityMembersInjector;
    private MembersInjector<ChapterActivity> chapterActivityMembersInjector;
    private MembersInjector<QuizQuestionActivity> quizQuestionActivityMembersInjector;
    private MembersInjector<StatsActivity> statsActivityMembersInjector;
    private MembersInjector<ChapterListFragment>
            chaptersFragmentMembersInjector;
    private MembersInjector<QuizFragment> quizFragmentMembersInjector;
    private MembersInjector<SupportFragment>
            supportFragmentMembersInjector;

    /**
     * The assert runs only with assertions enabled; builder is never null when this is reached
     * through build.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: a factory captures the provider fields passed to it, so a provider used
     * before its own line here would be passed as null. For example, preferenceStoreProvider needs
     * applicationProvider, and donationHelperProvider needs both.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck caches the first result thread-safely, so the application, Gson and each
        // manager exist once per component and are shared by every class injected through it.
        this.applicationProvider =
                DoubleCheck.provider(AppModuleProvideApplicationFactory.create(builder.appModule));
        this.preferenceStoreProvider =
                DoubleCheck.provider(PreferenceStoreFactory.create(builder.appModule, applicationProvider));
        this.donationHelperProvider =
                DoubleCheck.provider(
                        DonationHelperFactory.create(
                                builder.appModule, applicationProvider, preferenceStoreProvider));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.appModule));
        this.chapterLoaderProvider =
                DoubleCheck.provider(
                        ChapterLoaderFactory.create(
                                builder.appModule, applicationProvider, gsonProvider));
        // MainActivity's injector can be made here because the DonationHelper, ChapterLoader and
        // Gson providers are all already built.
        this.mainActivityMembersInjector =
                MainActivityMembersInjector.create(
                        donationHelperProvider, chapterLoaderProvider, gsonProvider);
        // quizManagerProvider must be created before the four injectors below that take it.
        this.quizManagerProvider =
                DoubleCheck.provider(
                        QuizManagerFactory.create(builder.appModule, applicationProvider, gsonProvider));
        this.quizResultActivityMembersInjector =
                QuizResultActivityMembersInjector.create(
                        donationHelperProvider, gsonProvider, preferenceStoreProvider, quizManagerProvider);
        this.chapterActivityMembersInjector =
                ChapterActivityMembersInjector.create(chapterLoaderProvider, gsonProvider);
        this.quizQuestionActivityMembersInjector =
                QuizQuestionActivityMembersInjector.create(gsonProvider, quizManagerProvider);
        this.statsActivityMembersInjector =
                StatsActivityMembersInjector.create(gsonProvider, preferenceStoreProvider, quizManagerProvider);
        // The chapter list fragment receives only the ChapterLoader, so its injector is built from
        // that one provider.
        this.chaptersFragmentMembersInjector =
                ChaptersFragmentMembersInjector.create(chapterLoaderProvider);
        this.quizFragmentMembersInjector =
                QuizFragmentMembersInjector.create(gsonProvider, quizManagerProvider);
        // SupportFragment gets the same DonationHelper instance as MainActivity and
        // QuizResultActivity, since all of them use donationHelperProvider.
        this.supportFragmentMembersInjector = SupportFragmentMembersInjector.create(donationHelperProvider);
    }

    /**
     * Each inject method hands the object to its prebuilt injector; MainActivity's injector throws
     * NullPointerException on a null activity.
     */
    @Override
    public void injectMainActivity(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectQuizResultActivity(QuizResultActivity activity) {
        quizResultActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectChapterActivity(ChapterActivity activity) {
        chapterActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectQuizQuestionActivity(QuizQuestionActivity activity) {
        quizQuestionActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectStatsActivity(StatsActivity activity) {
        statsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectChaptersFragment(ChapterListFragment chaptersFragment) {
        chaptersFragmentMembersInjector.injectMembers(chaptersFragment);
    }

    @Override
    public void injectQuizFragment(QuizFragment quizFragment) {
        quizFragmentMembersInjector.injectMembers(quizFragment);
    }

    @Override
    public void injectSupportFragment(SupportFragment supportFragment) {
        supportFragmentMembersInjector.injectMembers(supportFragment);
    }

    /**
     * The only way to make a component, since the constructor is private; setAppModule must be
     * called before build.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {}

        public AppComponent build() {
            // Fails early with an IllegalStateException naming AppModule, rather than letting
            // initialize pass a null module to the factories.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder setAppModule(AppModule appModule) {
            // A null module is rejected here with NullPointerException, so the check in build only
            // catches a module that was never set.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
