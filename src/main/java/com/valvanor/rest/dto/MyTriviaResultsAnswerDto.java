/*
 * Exposes a stored answer under other getter names: title is read as the question text and isTrue
 * as its correctness.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;

public class MyTriviaResultsAnswerDto implements Serializable {
    private String title;
    private boolean isTrue;

    public String getQuestionText() {
        return title;
    }

    public boolean isCorrectAnswer() {
        return isTrue;
    }
}
