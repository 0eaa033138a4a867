/*
 * Submits answers to a hot trivia: the trivia id, creation time and questions are read from the
 * AnswerToSend given to the constructor and sent in one saveHotTrivia call, which returns a
 * MyTriviaResponseDto.
 */
package com.valvanor.rest.request;

import com.valvanor.data.AnswerToSend;
import com.valvanor.helper.DateHelper;
import com.valvanor.rest.dto.MyTriviaResponseDto;

public class SaveHotTriviaRequest extends BaseRequest<MyTriviaResponseDto> {

	DateHelper dateHelper;
	private AnswerToSend answerToSend;

	public SaveHotTriviaRequest(AnswerToSend answerToSend) {
		super(MyTriviaResponseDto.class);
		this.answerToSend = answerToSend;
		dateHelper = new DateHelper();
	}

	@Override
	public MyTriviaResponseDto loadDataFromNetwork() throws Exception {
		return getService().saveHotTrivia(answerToSend.getHotTriviaId(), answerToSend.getCreatedAt(), answerToSend.getQuestions());
	}
}
