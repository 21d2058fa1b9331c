/*
 * Plain holder for one quiz's progress, saved as JSON by Gson. Its public field names are the keys
 * of the saved data, so renaming a field stops earlier saved values from being read into it.
 */
package com.melvatia.www.algorithms101.model;

public class Quiz {
    public int quizNumber;
    public String title;
    public int currentQuestion;
    public float highScore;

    /**
     * highScore is accepted as an int here and widened to the float field.
     */
    public Quiz(int quizNumber, String title, int currentQuestion, int highScore) {
        this.quizNumber = quizNumber;
        this.title = title;
        this.currentQuestion = currentQuestion;
        this.highScore = highScore;
    }

    @Override
    public String toString() {
        return "Quiz{" +
                "quizNumber=" + quizNumber +
                ", quizTitle='" + title + '\'' +
                ", currentQuestion=" + currentQuestion +
                ", highScore=" + highScore +
                '}';
    }
}
