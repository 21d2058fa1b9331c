/*
 * Offers three fixed quiz buttons and a stats button, labelling each quiz button from the Quiz
 * that QuizManager stores. Tapping a quiz button starts QuizQuestionActivity. ButterKnife wires
 * the views and click handlers in onCreateView and releases them in onDestroyView. Injection must
 * run before the buttons are labelled, because labelling reads quizManager. Each quiz is handed to
 * the next activity as a JSON string, so that activity works on a copy rather than on
 * QuizManager's own instance.
 */
package com.melvatia.www.algorithms101.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.R;
import com.melvatia.www.algorithms101.helperactivities.QuizQuestionActivity;
import com.melvatia.www.algorithms101.helperactivities.StatsActivity;
import com.melvatia.www.algorithms101.manager.QuizManager;
import com.melvatia.www.algorithms101.model.Quiz;
import com.google.gson.Gson;

import javax.inject.Inject;

public class QuizFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind. It must be unbound exactly once per created view, because a
     * second unbind throws.
     */
    private Unbinder unbinder;

    @BindView(R.id.quizButton0)
    Button quizButton0;

    @BindView(R.id.quizButton1)
    Button quizButton1;

    @BindView(R.id.quizButton2)
    Button quizButton2;

    @BindView(R.id.statsButton)

    Button statsButton;

    @Inject
    Gson gson;

    @Inject
    QuizManager quizManager;
    private SharedPreferences prefs;

    @OnClick(R.id.statsButton)
    public void onStatsButtonClick() {
        Intent statsIntent = new Intent(getActivity(), StatsActivity.class);
        startActivity(statsIntent);
    }

    @OnClick(R.id.quizButton0)
    public void onQuizButton0Click() {
        startQuiz(0);
    }

    @OnClick(R.id.quizButton1)
    public void onQuizButton1Click() {
        startQuiz(1);
    }

    @OnClick(R.id.quizButton2)
    public void onQuizButton2Click() {
        startQuiz(2);
    }

    /**
     * quizNumber is a zero-based index into QuizManager's list (0 to 2). The Quiz is serialized
     * with the injected Gson, and every launch starts at question 1 whatever currentQuestion the
     * stored quiz holds.
     */
    void startQuiz(int quizNumber) {
        Intent quizQuestionIntent = new Intent(getActivity(), QuizQuestionActivity.class);

        String jsonQuiz = gson.toJson(quizManager.getQuiz(quizNumber));

        quizQuestionIntent.putExtra("questionNumber", 1);
        quizQuestionIntent.putExtra("quiz", jsonQuiz);

        startActivity(quizQuestionIntent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);

        // Injection happens here, before bindQuizButton reads quizManager below; moving it after
        // those calls would dereference a null field.
        AlgApplication.getAppComponent().injectQuizFragment(this);

        Log.d("QuizFragment", "onCreate");

        // Sets the four button fields and their click handlers. It must come after inflation and
        // before the buttons are styled below.
        unbinder = ButterKnife.bind(this, view);

        prefs = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);

        bindQuizButton(quizButton0, quizManager.getQuiz(0));
        bindQuizButton(quizButton1, quizManager.getQuiz(1));
        bindQuizButton(quizButton2, quizManager.getQuiz(2));

        return view;
    }

    /**
     * Builds the label from the stored title and appends the formatted resultsTitle string only
     * when highScore is above 0. A quiz that still has the default score of 0 shows the bare
     * title, for example 'Algorithms and Complexity'.
     */
    private void bindQuizButton(Button button, Quiz quiz) {
        float highScore = quiz.highScore;
        String title = quiz.title;
        if (highScore > 0) {
            title += " - " + String.format(getString(R.string.resultsTitle), highScore);
        }

        button.setBackgroundColor(getResources().getColor(R.color.data_viz_purple));
        button.setTextColor(getResources().getColor(R.color.white));
        button.setText(title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the button fields and listeners so the destroyed view hierarchy no longer calls
        // back into this fragment.
        unbinder.unbind();
    }
}
