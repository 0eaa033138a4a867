/*
 * Holds the single sended flag, which reads false when it is not set.
 */
package com.valvanor.rest.dto;

public class ForgotPasswordResultDto {

    boolean sended;

    public boolean isSended() {
        return sended;
    }
}
