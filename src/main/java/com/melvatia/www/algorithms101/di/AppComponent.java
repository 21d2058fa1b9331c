/*
 * Lists one inject method per activity or fragment type that needs dependencies;
 * DaggerAppComponent implements each by passing the object to that type's members injector. Adding
 * a new injectable class needs both a method here and a matching injector created in
 * DaggerAppComponent.initialize.
 */
package com.melvatia.www.algorithms101.di;

import com.melvatia.www.algorithms101.MainActivity;
import com.melvatia.www.algorithms101.fragments.ChapterListFragment;
import com.melvatia.www.algorithms101.fragments.QuizFragment;
import com.melvatia.www.algorithms101.fragments.SupportFragment;
import com.melvatia.www.algorithms101.helperactivities.ChapterActivity;
import com.melvatia.www.algorithms101.helperactivities.QuizQuestionActivity;
import com.melvatia.www.algorithms101.helperactivities.QuizResultActivity;
import com.melvatia.www.algorithms101.helperactivities.StatsActivity;

public interface AppComponent {
    /**
     * Sets dataManager, contentRepository and gson.
     */
    void injectMainActivity(MainActivity activity);

    void injectQuizResultActivity(QuizResultActivity activity);

    void injectChapterActivity(ChapterActivity activity);

    void injectQuizQuestionActivity(QuizQuestionActivity activity);

    void injectStatsActivity(StatsActivity activity);

    /**
     * Takes a ChapterListFragment, and its injector supplies only the ChapterLoader.
     */
    void injectChaptersFragment(ChapterListFragment chaptersFragment);

    void injectQuizFragment(QuizFragment quizFragment);

    void injectSupportFragment(SupportFragment supportFragment);

}
