/*
 * Base response holding the errors object. BaseResponseDto extends it to add a data payload.
 */
package com.valvanor.rest.dto;

public class ErrorResponseDto {

    ErrorDto errors;

    public ErrorDto getErrors() {
        return errors;
    }

    public void setErrors(ErrorDto errors) {
        this.errors = errors;
    }
}
