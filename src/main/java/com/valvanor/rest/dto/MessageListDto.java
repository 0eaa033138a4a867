/*
 * Wraps the message list. It has no initializer, so it can be null.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.List;

public class MessageListDto implements Serializable {
    private List<MessageDto> messages;

    public List<MessageDto> getMessages() {
        return messages;
    }
}
