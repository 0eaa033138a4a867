/*
 * Fetches the current user's leaderboard entry as a LeaderMeResponseDto, optionally for a single
 * trivia.
 */
package com.valvanor.rest.request.trivia;

import com.valvanor.rest.dto.trivia.LeaderMeResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class GetLeaderboardMeRequest extends BaseRequest<LeaderMeResponseDto> {

    private Integer triviaId;

    public GetLeaderboardMeRequest() {
        super(LeaderMeResponseDto.class);
    }

    /**
     * Delegates to the no-argument constructor to register the response class; that constructor
     * leaves triviaId null, and null goes to the service as is.
     */
    public GetLeaderboardMeRequest(Integer triviaId) {
        this();
        this.triviaId = triviaId;
    }

    @Override
    public LeaderMeResponseDto loadDataFromNetwork() throws Exception {
        return getService().getLeaderboardMe(triviaId);
    }
}
