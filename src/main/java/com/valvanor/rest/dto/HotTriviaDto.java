/*
 * Describes one hot trivia with its questions, type, image and status. It satisfies IStatus
 * through getStatus, and setStatus is its only setter, so status is the one field callers can
 * change after construction.
 */
package com.valvanor.rest.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HotTriviaDto implements Serializable, IStatus {

    private int id;
    private String title;
    private String description;
    /**
     * Gson reads this field from the JSON key created_at.
     */
    @SerializedName("created_at")
    private Date createdAt;
    /**
     * Starts empty, so getQuestions gives an empty list rather than null.
     */
    private List<QuestionDto> questions = new ArrayList<>();
    private int type;
    private String image;
    private String status;

    public HotTriviaDto() {
    }

    /**
     * Sets only the id and leaves every other field at its default.
     */
    public HotTriviaDto(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public List<QuestionDto> getQuestions() {
        return questions;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
