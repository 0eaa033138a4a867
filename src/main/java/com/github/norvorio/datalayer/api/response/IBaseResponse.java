package com.github.norvorio.datalayer.api.response;

/**
 * A server answer: a status and either a body or an error message.
 */
public interface IBaseResponse<B> {

    int getCode();

    boolean isSuccess();

    String getMessage();

    B getBody();
}
