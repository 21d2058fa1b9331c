/*
 * Holds the application and builds each shared object from it. DaggerAppComponent wraps the
 * factory for each type in DoubleCheck, so each shared object is built once per component.
 */
package com.melvatia.www.algorithms101.di;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.manager.ChapterLoader;
import com.melvatia.www.algorithms101.manager.DonationHelper;
import com.melvatia.www.algorithms101.manager.PreferenceStore;
import com.melvatia.www.algorithms101.manager.QuizManager;
import com.google.gson.Gson;

/**
 * Supplies the Application, Gson and the managers built from them
 */
public class AppModule {

    private final AlgApplication application;

    public AppModule(AlgApplication application) {
        this.application = application;
    }

    AlgApplication provideApplication() {
        return application;
    }

    /**
     * Returns a new Gson on each call; sharing comes only from the DoubleCheck wrapper in the
     * component.
     */
    Gson provideGson() {
        return new Gson();
    }

    QuizManager provideQuizManager(AlgApplication application, Gson gson) {
        return new QuizManager(application, gson);
    }

    PreferenceStore providePreferenceStore(AlgApplication application) {
        return new PreferenceStore(application);
    }

    /**
     * Needs the PreferenceStore, so that provider must be set up in the component before this one.
     */
    DonationHelper provideDonationHelper(AlgApplication application, PreferenceStore preferenceStore) {
        return new DonationHelper(application, preferenceStore);
    }

    ChapterLoader provideChapterLoader(AlgApplication application, Gson gson) {
        return new ChapterLoader(application, gson);
    }
}
