/*
 * Fetches one page of the trivia leaderboard as a LeaderListResponseDto, optionally for one trivia
 * and one period, reading the inherited count and shift fields directly.
 */
package com.valvanor.rest.request.trivia;

import com.valvanor.rest.dto.trivia.LeaderListResponseDto;
import com.valvanor.rest.dto.trivia.TriviaPeriod;
import com.valvanor.rest.request.BaseRequest;

public class GetLeaderboardRequest extends BaseRequest<LeaderListResponseDto> {

    private Integer triviaId;
    /**
     * Stays TODAY unless the two-argument constructor or setPeriod changes it.
     */
    private TriviaPeriod period = TriviaPeriod.TODAY;

    public GetLeaderboardRequest() {
        super(LeaderListResponseDto.class);
    }

    public GetLeaderboardRequest(Integer triviaId, TriviaPeriod period) {
        super(LeaderListResponseDto.class);
        this.triviaId = triviaId;
        this.period = period;
    }

    public void setTriviaId(Integer triviaId) {
        this.triviaId = triviaId;
    }

    public void setPeriod(TriviaPeriod period) {
        // ALL_TIME is stored as null, so the service gets no period. The two-argument constructor
        // stores its period without this mapping.
        if (period == TriviaPeriod.ALL_TIME) {
            this.period = null;
        } else {
            this.period = period;
        }
    }

    @Override
    public LeaderListResponseDto loadDataFromNetwork() throws Exception {
        return getService().getTriviaLeaderboard(triviaId, period, count, shift);
    }
}
