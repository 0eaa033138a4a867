/*
 * Generic response envelope that adds a typed data payload to the inherited errors field.
 */
package com.valvanor.rest.dto;

public class BaseResponseDto<T> extends ErrorResponseDto {

    T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
