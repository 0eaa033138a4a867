package com.valvanor.rest.dto.trivia;

import java.io.Serializable;

/**
 * One answer choice of a trivia question. Its id is what the submit call sends.
 */
public class HotTriviaAnswerDto implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
