/*
 * Runs a quiz question by question inside one activity. onCreate decodes the quiz from the "quiz"
 * extra, looks up its question resources through QuizManager and starts at the "questionNumber"
 * extra. Each Previous or Next click first stores the current choice, then moves questionNumber
 * and redraws, and the redraw restores any stored choice. Next on the last question opens
 * QuizResultActivity with the same quiz JSON. currentKey depends on questionNumber, so saving has
 * to happen before the number changes.
 */
package com.melvatia.www.algorithms101.helperactivities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.R;
import com.melvatia.www.algorithms101.manager.QuizManager;
import com.melvatia.www.algorithms101.model.Quiz;
import com.google.gson.Gson;

/**
 * Shows one question of a quiz at a time and keeps each answer in the "data" preferences as
 * "opt" plus the chosen option (1 to 4), or "opt0" when none is chosen.
 */
public class QuizQuestionActivity extends AppCompatActivity {
    private Quiz currentQuiz;
    private String quizStr;
    private int questionNumber;
    /**
     * Holds one string-array resource id per question. Its length is the question count and sets
     * where Next stops.
     */
    private TypedArray questions;
    private SharedPreferences prefs;
    @BindView(R.id.previousBtn)
    Button previousBtn;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    @BindView(R.id.qDescription)
    TextView descText;
    @BindView(R.id.questionNumber)
    TextView numberText;
    @BindView(R.id.options)
    RadioGroup optionGroup;
    QuizManager quizManager;
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because gson and quizManager stay null until it runs and
        // are used a few lines below.
        AlgApplication.getAppComponent().injectQuizQuestionActivity(this);
        setContentView(R.layout.activity_quiz_question);
        ButterKnife.bind(this);

        quizStr = getIntent().getStringExtra("quiz");
        currentQuiz = gson.fromJson(quizStr, Quiz.class);
        questionNumber = getIntent().getIntExtra("questionNumber", 1);
        questions = quizManager.getQuestions(currentQuiz.quizNumber);
        prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        // The quiz is timed from its first question.
        if (questionNumber == 1) {
            quizManager.startTimer();
        }

        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer is saved before the decrement because currentKey reads
                // questionNumber. Otherwise the choice would be filed under the wrong question.
                saveAnswer();
                questionNumber--;
                showQuestion();
            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAnswer();
                // With three questions, Next on question 3 saves its answer and opens the results
                // instead of moving to a question 4.
                if (questionNumber < questions.length()) {
                    questionNumber++;
                    showQuestion();
                } else {
                    showResults();
                }
            }
        });
        showQuestion();
    }

    private void showQuestion() {
        // Index 0 is the question, 1 to 4 the options; the option ids are their indices.
        String[] opts = getResources().getStringArray(questions.getResourceId(questionNumber - 1, -1));
        numberText.setText(String.format(getString(R.string.questionNumberSingle), questionNumber));
        descText.setText(opts[0]);
        optionGroup.removeAllViews();
        for (int i = 1; i <= 4; i++) {
            RadioButton option = new RadioButton(this);
            // Ids 1 to 4 double as the saved option numbers. Choosing id 2 is stored as opt2, and
            // showing the question again parses the 2 back out.
            option.setId(i);
            option.setText(opts[i]);
            optionGroup.addView(option);
        }
        String chosen = prefs.getString(currentKey(), "opt0");
        // For opt3 the text after the three-letter prefix is 3, which checks option 3. For opt0
        // the code passes -1, which clears the group.
        optionGroup.check(chosen.equals("opt0") ? -1 : Integer.parseInt(chosen.substring(3)));
        previousBtn.setVisibility(questionNumber == 1 ? View.GONE : View.VISIBLE);
    }

    private void saveAnswer() {
        int checked = optionGroup.getCheckedRadioButtonId();
        // An empty group reports -1, which is stored as opt0. An unanswered question therefore
        // still overwrites any earlier choice.
        String answer = "opt" + (checked == -1 ? 0 : checked);
        Log.d("QuizQuestionActivity", currentKey() + ": " + answer);
        prefs.edit().putString(currentKey(), answer).apply();
    }

    private String currentKey() {
        return quizManager.formatQuizId(currentQuiz.quizNumber, questionNumber);
    }

    private void showResults() {
        Intent intent = new Intent(this, QuizResultActivity.class);
        intent.putExtra("quiz_extra", quizStr);
        startActivity(intent);
    }
}
