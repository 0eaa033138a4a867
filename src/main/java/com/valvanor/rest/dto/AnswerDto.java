package com.valvanor.rest.dto;

import java.io.Serializable;

/**
 * One answer choice of a legacy trivia question.
 */
public class AnswerDto implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
