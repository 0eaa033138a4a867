/*
 * Holds one selected interest id, which reads zero when it is not set.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;

public class InterestSelectedDto implements Serializable {

    private int interestId;

    public int getInterestId() {
        return interestId;
    }

}
