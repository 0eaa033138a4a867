package com.valvanor.rest.dto.trivia;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the leaderboard, under the key leaders.
 */
public class LeaderListDto implements Serializable {

    private List<LeaderDto> leaders;

    public List<LeaderDto> getLeaders() {
        return leaders;
    }
}
