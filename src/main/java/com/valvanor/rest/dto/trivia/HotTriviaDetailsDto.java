/*
 * Pairs a trivia result with a question, so one payload carries both the progress so far and a
 * question.
 */
package com.valvanor.rest.dto.trivia;

import java.io.Serializable;

public class HotTriviaDetailsDto implements Serializable {

	private HotTriviaResultDto results;
	private HotTriviaQuestionDto question;

	public HotTriviaResultDto getResults() {
		return results;
	}

	public HotTriviaQuestionDto getQuestion() {
		return question;
	}

}
