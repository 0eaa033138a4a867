/*
 * Holds one answer's id, title, counted value and the question it belongs to. The DTO constructor
 * copies only id and title, leaving counted at 0 and question null until the setters are called.
 * The question can be set but has no getter.
 */
package com.valvanor.data;

import com.valvanor.rest.dto.AnswerDto;

public class Answer {
    private int       id;
    private String    title;
    private int       counted;
    private Question  question;

    public Answer() {
    }

    public Answer(AnswerDto answer) {
        this.id = answer.getId();
        this.title = answer.getTitle();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCounted() {
        return counted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCounted(int counted) {
        this.counted = counted;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }
}
