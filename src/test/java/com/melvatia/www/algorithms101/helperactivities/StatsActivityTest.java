/*
 * Robolectric tests of the stats screen, each saving chosen high scores and then opening
 * StatsActivity to check the texts it shows and the toasts it raises. showStats saves the scores
 * through a QuizManager built on the running application, so StatsActivity can read them when it
 * starts. A later showStats call in the same test sees the scores saved earlier.
 */
package com.melvatia.www.algorithms101.helperactivities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.R;
import com.melvatia.www.algorithms101.manager.QuizManager;
import com.melvatia.www.algorithms101.model.Quiz;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 9: the stats screen. */
@RunWith(RobolectricTestRunner.class)
public class StatsActivityTest {
    private final AlgApplication app = (AlgApplication) RuntimeEnvironment.getApplication();

    /**
     * Each argument becomes the high score of the quiz at the same index, starting at 0. Quizzes
     * past the last argument are left as they are, so showStats() with no arguments changes no
     * score. setup() drives the activity through its start-up, so its texts are set and any toast
     * has been raised by the time it returns.
     */
    private StatsActivity showStats(float... highScores) {
        QuizManager quizzes = new QuizManager(app, new Gson());
        for (int i = 0; i < highScores.length; i++) {
            Quiz quiz = quizzes.getQuiz(i);
            quiz.highScore = highScores[i];
            quizzes.saveQuiz(quiz);
        }
        return Robolectric.buildActivity(StatsActivity.class, new Intent(app, StatsActivity.class)).setup().get();
    }

    private static String text(StatsActivity stats, int id) {
        return ((TextView) stats.findViewById(id)).getText().toString();
    }

    @Test
    public void statsShowEachQuizTheSummaryAndTheGrade() {
        // A score of 0 does not count as completed, which gives 2/3. The grade is the mean over
        // all three quizzes: (100 + 50 + 0) / 3 = 50. Averaging only the two completed quizzes
        // would give 75.
        StatsActivity stats = showStats(100f, 50f, 0f);
        assertEquals("Quiz 1: 100%", text(stats, R.id.quizText1));
        assertEquals("Quiz 2: 50%", text(stats, R.id.quizText2));
        assertEquals("Quiz 3: 0%", text(stats, R.id.quizText3));
        assertEquals("2/3 Quizzes Completed", text(stats, R.id.quizProgressText));
        assertEquals("Overall Grade: 50%", text(stats, R.id.totalText));
        assertEquals("You can retry quizzes as many times as you like to improve your previous scores.",
                text(stats, R.id.progressText));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void noQuizTakenShowsThePrompt() {
        StatsActivity stats = showStats();
        assertEquals("0/3 Quizzes Completed", text(stats, R.id.quizProgressText));
        assertEquals("Complete the quizzes and see your progress!", text(stats, R.id.progressText));
    }

    @Test
    public void perfectScoresApplaudOnTheFirstVisitOnly() {
        // The second showStats call sets no scores, so all three stay at 100. The toast count
        // stays at 1, which shows the applause is raised only on the first visit.
        showStats(100f, 100f, 100f);
        assertEquals(app.getString(R.string.applause), ShadowToast.getTextOfLatestToast());
        showStats();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
