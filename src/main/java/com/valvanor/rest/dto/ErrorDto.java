package com.valvanor.rest.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * The "errors" part of a failed answer: {"errors": {"message": ["…"]}}.
 */
public class ErrorDto {
    private List<String> message;

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(ArrayList<String> message) {
        this.message = message;
    }
}
