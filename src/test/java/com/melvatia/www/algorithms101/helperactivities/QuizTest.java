/*
 * Robolectric tests for the quiz flow, all sharing the app's "data" preferences, where answers sit
 * under keys such as q0-1 for quiz 0, question 1. showResults seeds those answers and opens the
 * results screen for quiz 0 directly, so scoring can be tested without clicking through the
 * questions. Other tests go through MainActivity and QuizQuestionActivity. They also check the
 * high score QuizManager keeps, the result WebService posts to a local HTTP server, and the
 * fallback for a saved quiz that cannot be parsed.
 */
package com.melvatia.www.algorithms101.helperactivities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.MainActivity;
import com.melvatia.www.algorithms101.R;
import com.melvatia.www.algorithms101.manager.DonationHelper;
import com.melvatia.www.algorithms101.manager.PreferenceStore;
import com.melvatia.www.algorithms101.manager.QuizManager;
import com.melvatia.www.algorithms101.model.Quiz;
import com.melvatia.www.algorithms101.services.WebService;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 5 to 8: the Quizzes tab, taking a quiz, its results and sending them. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private final AlgApplication app = (AlgApplication) RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();
    /**
     * Mode 0 is MODE_PRIVATE. This is the same store QuizQuestionActivity writes answers to.
     */
    private final SharedPreferences data = app.getSharedPreferences("data", 0);

    private QuizResultActivity showResults(String... answers) {
        for (int i = 0; i < answers.length; i++) {
            // commit is used instead of apply so each answer is written before the results screen
            // reads it. answers[0] goes to q0-1.
            data.edit().putString("q0-" + (i + 1), answers[i]).commit();
        }
        Intent intent = new Intent(app, QuizResultActivity.class)
                .putExtra("quiz_extra", gson.toJson(new QuizManager(app, gson).getQuiz(0)));
        return Robolectric.buildActivity(QuizResultActivity.class, intent).setup().get();
    }

    private static List<String> texts(QuizResultActivity results) {
        LinearLayout container = (LinearLayout) results.findViewById(R.id.resultsContainer);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            texts.add(((TextView) container.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static String text(QuizQuestionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void quizzesTabShowsEachQuizWithItsHighScore() {
        QuizManager quizzes = new QuizManager(app, gson);
        Quiz second = quizzes.getQuiz(1);
        second.highScore = 50f;
        // A high score of 50 saved before MainActivity starts should show up in the second quiz's
        // button label.
        quizzes.saveQuiz(second);

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("position_extra", 1)).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("Algorithms and Complexity", ((Button) main.findViewById(R.id.quizButton0)).getText().toString());
        assertEquals("Graphs, Searching, and Sorting - Score: 50.0%",
                ((Button) main.findViewById(R.id.quizButton1)).getText().toString());
        main.findViewById(R.id.statsButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(StatsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void takingAQuizKeepsEachAnswerAndEndsInTheResults() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("position_extra", 1)).setup().get();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.quizButton0).performClick();
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        QuizQuestionActivity question = Robolectric.buildActivity(QuizQuestionActivity.class, started).setup().get();
        assertEquals("Question 1", text(question, R.id.questionNumber));
        assertEquals(app.getResources().getStringArray(R.array.quiz1_question1)[0], text(question, R.id.qDescription));
        assertEquals(View.GONE, question.previousBtn.getVisibility());

        // Option ids run from 1 to 4, so check(2) picks the second option, which is saved as opt2.
        question.optionGroup.check(2);
        question.nextBtn.performClick();
        assertEquals("opt2", data.getString("q0-1", null));
        assertEquals("Question 2", text(question, R.id.questionNumber));
        assertEquals(-1, question.optionGroup.getCheckedRadioButtonId());
        question.previousBtn.performClick();
        assertEquals("Question 1", text(question, R.id.questionNumber));
        // Going back restores the saved opt2 for question 1.
        assertEquals(2, question.optionGroup.getCheckedRadioButtonId());

        question.nextBtn.performClick();
        // The first tap returns to question 2, and the second saves it unanswered as opt0.
        question.nextBtn.performClick();
        assertEquals("opt0", data.getString("q0-2", null));
        question.optionGroup.check(1);
        question.nextBtn.performClick();
        assertEquals("opt1", data.getString("q0-3", null));
        // Next on question 3, the last one, opens the results instead of a fourth question.
        Intent results = shadowOf(question).getNextStartedActivity();
        assertEquals(QuizResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(0, gson.fromJson(results.getStringExtra("quiz_extra"), Quiz.class).quizNumber);
        // the timer started with question 1, so the result sent carries the time taken
        Robolectric.buildActivity(QuizResultActivity.class, results).setup();
        List<Intent> services = shadowOf(app).getAllStartedServices();
        // The last started service is taken as the result upload, and its body extra carries the
        // JSON being sent.
        String body = services.get(services.size() - 1).getStringExtra("body");
        assertTrue(new JSONObject(body).getLong("timeTakenMs") >= 0);
    }

    @Test
    public void resultsScoreEachAnswerAndSaveANewHighScore() {
        QuizResultActivity results = showResults("opt2", "opt3");
        // opt2 and opt3 are right and question 3 has no saved answer, so two of three gives 66.7%.
        assertEquals("Score: 66.7%", ((TextView) results.findViewById(R.id.resultsTitle)).getText().toString());
        List<String> texts = texts(results);
        assertEquals(app.getString(R.string.newHighscore), texts.get(0));
        assertTrue(texts.contains(app.getString(R.string.correct)));
        assertTrue(texts.contains("You answered: " + app.getString(R.string.dontKnow)));
        assertTrue(texts.contains(app.getString(R.string.incorrect_try_again)));
        // The high score stored is 66.67, matching the new-high-score line at the top of the
        // results.
        assertEquals(66.67f, new QuizManager(app, gson).getQuiz(0).highScore, 0.01f);

        // Back finishes the results screen and starts MainActivity rather than returning to the
        // questions.
        results.onBackPressed();
        assertTrue(results.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lowerScoreKeepsTheHighScoreAndGoldShowsTheRightAnswer() {
        // opt1 makes question 3 right, so this first run sets the high score to 100.
        showResults("opt2", "opt3", "opt1");
        // Marks the gold tier as purchased, which lets later results show the right answer.
        new DonationHelper(app, new PreferenceStore(app)).onProductPurchased(app.getString(R.string.gold_tier), null);

        // The second run answers question 3 with opt2 and scores lower, so no new-high-score line
        // appears and 100 is kept.
        List<String> texts = texts(showResults("opt2", "opt3", "opt2"));
        assertFalse(texts.contains(app.getString(R.string.newHighscore)));
        // For gold users, the wrong-answer line names the right option. Index 1 of the question's
        // array is option 1, the right answer for question 3.
        assertTrue(texts.contains("Incorrect. The right answer is: "
                + app.getResources().getStringArray(R.array.quiz1_question3)[1]));
        assertEquals(100f, new QuizManager(app, gson).getQuiz(0).highScore, 0.01f);
    }

    @Test
    public void resultIsPostedToTheResultsServer() throws Exception {
        final ByteArrayOutputStream received = new ByteArrayOutputStream();
        // The JDK's built-in HTTP server listens on loopback port 9002 and copies any body posted
        // to /ra/quiz into received. The assertions after the finally block pass only if the
        // upload arrives here.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 9002), 0);
        server.createContext("/ra/quiz", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                body.transferTo(received);
            }
            // A length of -1 sends a response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            showResults("opt2", "opt3", "opt1");
            List<Intent> services = shadowOf(app).getAllStartedServices();
            Intent post = services.get(services.size() - 1);
            assertEquals(WebService.class.getName(), post.getComponent().getClassName());
            // The service runs by hand from its intent, so the HTTP post completes inside the try,
            // before the server stops.
            Robolectric.buildIntentService(WebService.class, post).create().handleIntent();
        } finally {
            server.stop(0);
        }
        JSONObject result = new JSONObject(received.toString("UTF-8"));
        assertEquals("Algorithms and Complexity", result.getString("quiz"));
        // All three answers are right, giving a score of 100.
        assertEquals(100, result.getInt("score"));
        assertTrue(result.has("timeTakenMs"));
    }

    @Test
    public void unreadableSavedQuizFallsBackToTheDefault() {
        // A value under quiz2 that is not valid JSON must not break getQuiz(2). The default quiz
        // with a zero high score comes back instead.
        data.edit().putString("quiz2", "{not json").commit();
        Quiz quiz = new QuizManager(app, gson).getQuiz(2);
        assertEquals("Problem Strategies and Beyond", quiz.title);
        assertEquals(0f, quiz.highScore, 0f);
    }
}
