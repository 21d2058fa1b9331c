/*
 * Shows a quiz progress screen: onCreate injects the QuizManager, PreferenceStore and Gson, binds
 * the views, then hands the manager's quiz list to populateChart, which draws one arc per quiz
 * plus a total arc, fills the labels and returns the average high score that showGrade turns into
 * a message. Injection must come before populateChart reads quizProgress, and ButterKnife.bind
 * must follow setContentView so the bound views exist. A perfect average sets a flag in
 * preferences so the applause toast appears once.
 */
package com.melvatia.www.algorithms101.helperactivities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.MainActivity;
import com.melvatia.www.algorithms101.R;
import com.melvatia.www.algorithms101.manager.PreferenceStore;
import com.melvatia.www.algorithms101.manager.QuizManager;
import com.melvatia.www.algorithms101.model.Quiz;
import com.google.gson.Gson;

import devlight.io.library.ArcProgressStackView;

import java.util.ArrayList;
import java.util.List;

public class StatsActivity extends AppCompatActivity {
    QuizManager quizProgress;
    PreferenceStore preferences;
    Gson gson;
    @BindView(R.id.apsv)
    ArcProgressStackView mArcProgressStackView;
    @BindView(R.id.progressText)
    TextView progressText;
    @BindView(R.id.totalText)
    TextView totalText;
    @BindView(R.id.quizText1)
    TextView quizText1;
    @BindView(R.id.quizText2)
    TextView quizText2;
    @BindView(R.id.quizText3)
    TextView quizText3;
    @BindView(R.id.quizProgressText)
    TextView quizProgressText;
    private int colors[] = new int[4];
    private int scores[] = new int[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Inject all the stuff!!
        AlgApplication.getAppComponent().injectStatsActivity(this);
        setContentView(R.layout.activity_stats);
        ButterKnife.bind(this);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        float grade = populateChart(quizProgress.getQuizzes());
        showGrade(grade);

    }

    /**
     * Picks a message by the first band the grade falls below, checked upward: exactly 0, then
     * under 35, 55, 70, 80, 90, 100, and anything else gets "100%". For example 80 is not below 80
     * but is below 90, giving "Grade: B". The total line truncates, so 79.9 shows as 79%.
     */
    private void showGrade(float grade) {

        String showText;

        if (grade == 0)
            showText = ("Complete the quizzes and see your progress!");
        else if (grade < 35)
            showText = ("Starting to get the hang of it? Try all the quizzes to improve your total grade.");
        else if (grade < 55) {
            showText = ("You can retry quizzes as many times as you like to improve your previous scores.");
        } else if (grade < 70)
            showText = ("Great work! No passing grade yet, but you are almost there.");
        else if (grade < 80)
            showText = ("Grade: C");
        else if (grade < 90)
            showText = ("Grade: B");
        else if (grade < 100)
            showText = ("Grade: A");
        else
            showText = ("100%");


        totalText.setText("Overall Grade: " + (int) grade + "%");
        progressText.setText(showText);
    }

    /**
     * Each quiz adds one arc of its high score cast to int, coloured by the data_viz entry at the
     * same index; the next colour goes to the Total arc, so that array needs at least one more
     * entry than there are quizzes.
     */
    private float populateChart(List<Quiz> quizzes) {
        String[] colorArray = getResources().getStringArray(R.array.data_viz);
        ArrayList<ArcProgressStackView.Model> models = new ArrayList<>();
        int colorCount = 0;
        float score = 0;
        //Fill up arc view with an arc for each quiz
        for (Quiz quiz : quizzes) {
            float h = quiz.highScore;
            models.add(new ArcProgressStackView.Model(quiz.title, (int) h, Color.parseColor(colorArray[colorCount])));
            score += h;
            colorCount++;
        }
        quizText1.setText(quizProgress.getQuizLabel(0));
        quizText2.setText(quizProgress.getQuizLabel(1));
        quizText3.setText(quizProgress.getQuizLabel(2));
        quizProgressText.setText(quizProgress.getCompletedSummary());
        //Fill up arc view with an arc for the overall progress
        float total = score / quizzes.size();
        models.add(new ArcProgressStackView.Model("Total", (int) total, Color.parseColor(colorArray[colorCount]), colors[0]));
        mArcProgressStackView.setModels(models);
        mArcProgressStackView.a();
        mArcProgressStackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("StatsActivity", "onClick");
            }
        });
        // Exact float comparison: only an average of exactly 100, such as every quiz at 100,
        // triggers the celebration.
        if (total == 100)
            celebratePerfectScore();
        return total;
    }

    public void celebratePerfectScore() {
        // The toast shows only while the "perfect" flag is unset; the flag is then written as true
        // on every call, so later visits stay silent.
        if (!preferences.getBoolean("perfect", false )) {
            Toast.makeText(this, R.string.applause, Toast.LENGTH_LONG).show();
        }
        preferences.putBoolean("perfect", true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            // The action bar's up arrow acts like the back button, returning to the previous
            // screen instead of starting a new one.
            case android.R.id.home:
                onBackPressed();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    public void backToMenu() {
        // Starts MainActivity with position_extra 1, while WebpageViewActivity passes 2 for the
        // same extra.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("position_extra", 1);
        startActivity(intent);

    }


}
