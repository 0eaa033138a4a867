package com.valvanor.rest.dto.trivia;

import java.io.Serializable;
import java.util.Date;

/**
 * One hot trivia as the category, my-trivia and results calls send it. results is the caller's own
 * run and stays null while the trivia has not been taken.
 */
public class HotTriviaDto implements Serializable {

    private int id;
    private String title;
    private String description;
    private String image;
    private Date createdAt;
    private HotTriviaResultDto results;

    public HotTriviaDto() {
    }

    /**
     * Builds a trivia that carries only its id; the question screen then takes it anew.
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

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public HotTriviaResultDto getResults() {
        return results;
    }
}
