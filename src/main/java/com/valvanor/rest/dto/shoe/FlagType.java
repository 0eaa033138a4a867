package com.valvanor.rest.dto.shoe;

import java.io.Serializable;

/**
 * The kind of a flag put on a shoe (the flag_type object), shown by its title.
 */
public class FlagType implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
