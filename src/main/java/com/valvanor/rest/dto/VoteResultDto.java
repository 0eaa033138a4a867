/*
 * Holds the direction and vote count read from a vote response; both are zero when their keys are
 * absent.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;

public class VoteResultDto implements Serializable {
    private int direction;
    private int votes;

    public int getDirection() {
        return direction;
    }

    public int getVotes() {
        return votes;
    }
}
