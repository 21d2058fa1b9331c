/*
 * Shows the results of a finished quiz that arrives as JSON in the quiz_extra intent extra.
 * onCreate injects dependencies, parses the quiz with Gson, reads whether gold is purchased, then
 * calls showResults. showResults compares each stored answer from the private "data" preferences
 * with the correct one and adds text views per question. It computes a percentage, saves a new
 * high score through QuizManager when the old one is beaten, and then sends the score. Back
 * finishes the screen and starts MainActivity, while backToMenu only starts it.
 */
package com.melvatia.www.algorithms101.helperactivities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.MainActivity;
import com.melvatia.www.algorithms101.R;
import com.melvatia.www.algorithms101.manager.DonationHelper;
import com.melvatia.www.algorithms101.manager.PreferenceStore;
import com.melvatia.www.algorithms101.manager.QuizManager;
import com.melvatia.www.algorithms101.model.Quiz;
import com.google.gson.Gson;

import java.util.Objects;

public class QuizResultActivity extends AppCompatActivity {
    private Quiz quiz;
    /**
     * unlocked is read from DonationHelper in onCreate and decides whether wrong answers reveal
     * the right option.
     */
    private boolean unlocked = false, resultsShown = false;

    DonationHelper userStatus;
    QuizManager quizStore;
    PreferenceStore preferences;
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz_results);
        // Injection must happen before gson and userStatus are used a few lines below.
        AlgApplication.getAppComponent().injectQuizResultActivity(this);
        final String quizStr = getIntent().getStringExtra("quiz_extra");
        Log.d("QuizResultActivity", "quizStr: " + quizStr);
        try {
            // On a parse exception the error is logged and quiz is set to null.
            quiz = gson.fromJson(quizStr, Quiz.class);
        } catch (Exception ex) {
            Log.e("QuizResultActivity", ex.toString());
            quiz = null;
        }

        unlocked = userStatus.isGoldPurchased();
        Log.d("QuizResultActivity", "Gold status: " + unlocked);
        showResults();
    }

    protected void showResults() {
        // Answers are read per question with keys built from the quiz number and a 1-based
        // question number.
        SharedPreferences prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        Resources res = getResources();
        TypedArray questions = quizStore.getQuestions(quiz.quizNumber);
        // Held as a float so correct / count below divides without integer truncation, e.g. 2 of 3
        // gives 66.666…
        float count = questions.length();
        float correct = 0f;
        LinearLayout resultsContainer = (LinearLayout) findViewById(R.id.resultsContainer);

        // do each question
        for (int i = 0; i < count; i++) {
            // Keys use the quiz number and the 1-based question number i + 1. A question with no
            // stored answer reads as "opt0".
            final String key = quizStore.formatQuizId(quiz.quizNumber, i + 1);
            String chosen = prefs.getString(key, "opt0");
            // Each question entry is the id of a string array. Index 0 holds the question text,
            // options are read by number, and index 5 holds the correct answer as an "optN" key.
            int resId = questions.getResourceId(i, -1);
            String[] opts = res.getStringArray(resId);
            TextView txt = new TextView(this);
            // Add question number
            txt.setPadding(0, 20, 0, 10);
            txt.setText(String.format(getString(R.string.questionNumberSingle), i + 1));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                txt.setTextAppearance(android.R.style.TextAppearance_Large);
            }
            resultsContainer.addView(txt);
            // Add question description
            txt = new TextView(this);
            txt.setText(opts[0]);
            resultsContainer.addView(txt);
            // users answer
            txt = new TextView(this);
            // substring(3) drops the "opt" prefix, so "opt2" gives 2 and shows opts[2]. Index 0,
            // which is also the default for a missing answer, shows the dontKnow string instead.
            int answerIdx = Integer.parseInt(chosen.substring(3));
            String answerStr = answerIdx == 0 ? getString(R.string.dontKnow) : opts[answerIdx];
            txt.setText(String.format(getString(R.string.youAnswered), answerStr));
            resultsContainer.addView(txt);

            // check correctness
            if(Objects.equals(opts[5], chosen)) {
                txt = new TextView(this);
                txt.setText(getString(R.string.correct));
                resultsContainer.addView(txt);
                correct++;
            } else { // wrong answer
                txt = new TextView(this);
                // Only users with gold see which option was correct. Everyone else gets a
                // try-again message.
                if (unlocked) {
                    int correctAnswerIdx = Integer.parseInt(opts[5].substring(3));
                    txt.setText(String.format(getString(R.string.incorrect), opts[correctAnswerIdx]));
                } else {
                    txt.setText(R.string.incorrect_try_again);
                }
                resultsContainer.addView(txt);
            }
        }
        // Releases the TypedArray once every question has been read. It must not be read after
        // this.
        questions.recycle();

        // Show answer unlock status
        TextView textView = new TextView(this);
        textView.setPadding(10, 10, 10, 10);
        textView.setText(String.format("\n%s", unlocked ? getString(R.string.answers_unlocked) : getString(R.string.unlock)));
        resultsContainer.addView(textView);

        // Give score
        float percentage = (correct / count) * 100;
        TextView scoreView = (TextView) findViewById(R.id.resultsTitle);
        scoreView.setText(String.format(getString(R.string.resultsTitle), percentage));
        Log.d("QuizResultActivity", "Score: " + percentage);
        // if score higher than previous highscore, show new highscore
        if (percentage > quiz.highScore) {
            TextView newHighscoreView = new TextView(this);
            newHighscoreView.setPadding(0, 20, 0, 10);
            newHighscoreView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            newHighscoreView.setText(getString(R.string.newHighscore));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                newHighscoreView.setTextAppearance(android.R.style.TextAppearance_Large);
            }
            resultsContainer.addView(newHighscoreView, 0);
            // save the new high score
            quiz.highScore = percentage;
            quizStore.saveQuiz(quiz);
        }

        // Sent on every showResults call, whether or not the score set a new high.
        quizStore.sendQuizResult(quiz.title, percentage);
    }

    @Override
    public void onBackPressed() {
        // finish runs first so this screen leaves the back stack before MainActivity starts.
        finish();
        backToMenu(null);
    }

    public void backToMenu(View view) {
        // Has the View-parameter signature a layout onClick handler needs. Unlike onBackPressed,
        // it does not finish this activity.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
