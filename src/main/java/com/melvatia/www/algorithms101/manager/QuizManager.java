/*
 * Holds the state of the three quizzes. At construction it loads each Quiz from the 'data'
 * preferences as JSON, then serves them by zero-based index and writes a quiz back under the same
 * key when it is saved. It also supplies each quiz's question array from resources and builds
 * summary strings from the stored high scores. For reporting, startTimer records a start time that
 * sendQuizResult later subtracts. The result, with device details and the address found once at
 * construction, is handed to WebService as a JSON body.
 */
package com.melvatia.www.algorithms101.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Log;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.R;
import com.melvatia.www.algorithms101.model.Quiz;
import com.melvatia.www.algorithms101.services.WebService;
import com.google.gson.Gson;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class QuizManager {
    private final AlgApplication application;
    private final Gson gson;
    private final SharedPreferences prefs;

    /**
     * The number of titles fixes how many quizzes exist. Index i is quiz number i, and its
     * preference key is 'quiz' + i.
     */
    private static final String[] quizTitles = {
            "Algorithms and Complexity",
            "Graphs, Searching, and Sorting",
            "Problem Strategies and Beyond"};
    private final static int QUIZ_COUNT = quizTitles.length;

    private List<Quiz> quizzes;

    /**
     * Computed once at construction; it is null when no non-loopback address is found or the
     * lookup fails.
     */
    private final String ipAddress;

    // Contains starting time in ms for current quiz
    private Long startTime = null;

    public QuizManager(AlgApplication application,
                       Gson gson) {
        this.application = application;
        this.gson = gson;
        prefs = application.getSharedPreferences("data", Context.MODE_PRIVATE);

        ipAddress = findIpAddress();

        loadQuizzes();
    }

    public void startTimer() {
        startTime = System.currentTimeMillis();
    }

    /**
     * A fresh quiz starts on question 1 with a high score of 0, which getCompletedSummary counts
     * as not completed.
     */
    private Quiz createDefaultQuiz(int number) {
        return new Quiz(number, quizTitles[number], 1,0);
    }

    private void loadQuizzes() {
        quizzes = new ArrayList<>();

        // Always produces exactly QUIZ_COUNT entries in index order. A missing or unparsable
        // stored value is replaced by a default, so one bad entry does not affect the others.
        for (int i = 0; i < QUIZ_COUNT; i++) {
            String jsonQuiz = prefs.getString("quiz" + i, null);
            Quiz quiz;

            if (jsonQuiz != null) {
                try {
                    quiz = gson.fromJson(jsonQuiz, Quiz.class);
                } catch (Exception e) {
                    Log.e("QuizManager", e.toString());
                    quiz = createDefaultQuiz(i);
                }
            } else {
                quiz = createDefaultQuiz(i);
            }

            quizzes.add(quiz);
        }

        Log.i("QuizManager", Arrays.toString(quizzes.toArray()));
    }

    /**
     * quiz.quizNumber must be 0 to 2, since it is both the list index and the key suffix; any
     * other value makes set throw. apply writes the JSON in the background.
     */
    public void saveQuiz(Quiz quiz) {
        int index = quiz.quizNumber;
        quizzes.set(index, quiz);
        SharedPreferences.Editor editor = prefs.edit();
        String jsonQuiz = gson.toJson(quizzes.get(index));
        editor.putString("quiz" + index, jsonQuiz);
        editor.apply();
    }

    private String findIpAddress() {
        try {
            // Returns the first non-loopback address of the first interface that has one, in
            // enumeration order; this may be an IPv6 address.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("IP Address", ex.toString());
        }
        return null;
    }

    /**
     * score is truncated to an int, so 66.9 is sent as 66. timeTakenMs is -1 when startTimer was
     * never called. startTime is not reset here, so a later send measures from the same start.
     */
    public void sendQuizResult(String quizTitle, float score) {
        Log.d("QuizManager", "sendQuizResult - (" + quizTitle + ", " + score + ")");
        JSONObject object = new JSONObject();
        long timeTakenMs;

        try {
            if (startTime != null) {
                timeTakenMs = System.currentTimeMillis() - startTime;
                object.put("timeTakenMs", timeTakenMs);
            } else {
                object.put("timeTakenMs", -1L);
            }

            object.put("serial", Build.SERIAL);
            object.put("model", Build.MODEL);
            object.put("mfg", Build.MANUFACTURER);
            // Android's JSONObject.put removes the key when the value is null, so a null address
            // leaves 'ip' out of the body.
            object.put("ip", ipAddress);
            object.put("quiz", quizTitle);
            object.put("score", (int)score);
        } catch (Exception e) {
            Log.e("QuizManager", e.toString());
            return;
        }

        // Sending is delegated to WebService through the 'body' and 'url' extras.
        Intent intent = new Intent(application, WebService.class);
        intent.putExtra("body", object.toString());
        intent.putExtra("url", "http://quizresults.example:9002/ra/quiz");
        application.startService(intent);
    }

    public List<Quiz> getQuizzes() {
        return quizzes;
    }

    public Quiz getQuiz(int quizNumber) {
        return quizzes.get(quizNumber);
    }

    /**
     * Quiz numbers 0, 1 and 2 map to questionsQuiz1 through questionsQuiz3. Any other number is
     * logged and falls back to the first quiz's questions. The caller owns the returned TypedArray
     * and should recycle it.
     */
    public TypedArray getQuestions(int quizNumber) {
        TypedArray questions;

        switch (quizNumber) {
            case 0:
                questions = application.getResources().obtainTypedArray(R.array.questionsQuiz1);
                break;
            case 1:
                questions = application.getResources().obtainTypedArray(R.array.questionsQuiz2);
                break;
            case 2:
                questions = application.getResources().obtainTypedArray(R.array.questionsQuiz3);
                break;
            default:
                Log.e("QuizManager", "Unidentified quiz number: " + quizNumber);
                questions = application.getResources().obtainTypedArray(R.array.questionsQuiz1);
        }

        return questions;
    }

    /**
     * Example: quiz 2, question 5 gives 'q2-5'. The English locale keeps the digits ASCII on every
     * device.
     */
    public String formatQuizId(int quizNumber, int questionNumber) {
        return String.format(Locale.ENGLISH, "q%d-%d", quizNumber, questionNumber);
    }

    /**
     * A quiz counts as completed when its high score is non-zero, so scores 80, 0 and 45.5 give
     * '2/3 Quizzes Completed'.
     */
    public String getCompletedSummary() {
        int completed = 0;

        for (Quiz quiz : quizzes) {
            if (quiz.highScore != 0f) {
                completed++;
            }
        }

        return completed + "/" + QUIZ_COUNT + " Quizzes Completed";
    }

    /**
     * Shows a 1-based quiz number and the high score truncated to an int: index 0 with 87.6 gives
     * 'Quiz 1: 87%'.
     */
    public String getQuizLabel(int quizNumber) {
        return "Quiz " + (quizNumber + 1) + ": " + (int) quizzes.get(quizNumber).highScore + "%";
    }
}
