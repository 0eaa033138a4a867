/*
 * Outcome of one answer in a trivia result: whether the question was answered, whether the answer
 * was true, and a title, each with a getter and setter.
 */
package com.valvanor.rest.dto.trivia;

import java.io.Serializable;

public class AnswerResultDto implements Serializable {

    /**
     * The accessors follow the JavaBean boolean style, so isAnswered and setAnswered read and
     * write this field.
     */
    private boolean isAnswered;
    private boolean isTrue;
    private String title;

    public boolean isAnswered() {
        return isAnswered;
    }

    public void setAnswered(boolean answered) {
        isAnswered = answered;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
