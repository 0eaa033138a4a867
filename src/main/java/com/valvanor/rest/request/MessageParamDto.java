package com.valvanor.rest.request;

/**
 * JSON body of a chat message: {"message": "…"}.
 */
public class MessageParamDto {
    private String message;

    public MessageParamDto(String message) {
        this.message = message;
    }
}
