/*
 * Records one attempt at a hot trivia: the answer count, the correct answer count, a double
 * result, and the nested trivia with its id. Every field is read through a getter only, so values
 * come from deserialization.
 */
package com.valvanor.rest.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class MyTriviaDto implements Serializable {

    private int id;
    private int hotTriviaId;
    private Date createdAt;
    private int countAnswer;
    private int countTrueAnswer;
    private double result;
    /**
     * Gson maps the JSON key hottrivia onto this camel-case field.
     */
    @SerializedName("hottrivia")
    private HotTriviaDto hotTrivia;

    public int getId() {
        return id;
    }

    public int getHotTriviaId() {
        return hotTriviaId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public int getCountAnswer() {
        return countAnswer;
    }

    public int getCountTrueAnswer() {
        return countTrueAnswer;
    }

    public double getResult() {
        return result;
    }

    public HotTriviaDto getHotTrivia() {
        return hotTrivia;
    }

}
