package com.github.norvorio.domainlayer.models;

/**
 * The server answered, but with an error.
 */
public class ServerErrorException extends RuntimeException {

    private final int code;

    public ServerErrorException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
