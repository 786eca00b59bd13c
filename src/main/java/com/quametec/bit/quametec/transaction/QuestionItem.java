package com.quametec.bit.quametec.transaction;

/**
 * One questionnaire card: the question and the picture shown with it.
 */
public class QuestionItem {

    private final String question;
    private final int imageResource;

    public QuestionItem(String question, int imageResource) {
        this.question = question;
        this.imageResource = imageResource;
    }

    public String getQuestion() {
        return question;
    }

    public int getImageResource() {
        return imageResource;
    }
}
