/*
 * Holds one LeaderDto in the field me, with a getter and a setter.
 */
package com.valvanor.rest.dto.trivia;

import java.io.Serializable;

public class LeaderMeDto implements Serializable {
    private LeaderDto me;

    public LeaderDto getMe() {
        return me;
    }

    public void setMe(LeaderDto me) {
        this.me = me;
    }
}
