package com.valvanor.rest.dto.trivia;

import com.valvanor.rest.dto.UserDto;

import java.io.Serializable;

/**
 * One leaderboard row: the user, their rank, points and the time they took, in seconds.
 */
public class LeaderDto implements Serializable {

    private UserDto user;
    private int rank;
    private int points;
    private int time;

    public UserDto getUser() {
        return user;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getPoints() {
        return points;
    }

    public int getTime() {
        return time;
    }
}
