/*
 * Holds a chat message's id, text, author and time read-only; nothing here assigns them, so any
 * left unset stay 0 or null.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * One message of an event chat.
 */
public class MessageDto implements Serializable {
    private int id;
    private String message;
    private UserDto author;
    private Date createdAt;

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    /**
     * May be null, since nothing in this class fills it.
     */
    public UserDto getAuthor() {
        return author;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
