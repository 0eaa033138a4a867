package com.valvanor.data;

/**
 * The answers to one hot trivia in the form the store call posts them: the trivia id, the time the
 * answers were made and the answers encoded as one string.
 */
public class AnswerToSend {

    private int hotTriviaId;
    private String createdAt;
    private String questions;

    public AnswerToSend(int hotTriviaId, String createdAt, String questions) {
        this.hotTriviaId = hotTriviaId;
        this.createdAt = createdAt;
        this.questions = questions;
    }

    public int getHotTriviaId() {
        return hotTriviaId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getQuestions() {
        return questions;
    }
}
