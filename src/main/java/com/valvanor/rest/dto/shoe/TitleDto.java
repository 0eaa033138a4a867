package com.valvanor.rest.dto.shoe;

import com.valvanor.rest.request.v2.ICaption;

import java.io.Serializable;

/**
 * A shoe type or brand ({id, title}), also used for the filter choices built from string arrays.
 */
public class TitleDto implements ICaption, Serializable {

    private int id;
    private String title;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getCaption() {
        return title;
    }

    /**
     * Spinner adapters show items through toString, so this is the title alone.
     */
    @Override
    public String toString() {
        return title;
    }
}
