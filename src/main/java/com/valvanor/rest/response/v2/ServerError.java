/*
 * Error entry from the server holding a message array, a field name and a code.
 */
package com.valvanor.rest.response.v2;

public class ServerError {

    String[] message;

    public String field;

    public String code;

    /**
     * Returns the internal array, or null when the JSON has no message key.
     */
    public String[] getMessages() {
        return message;
    }

}
