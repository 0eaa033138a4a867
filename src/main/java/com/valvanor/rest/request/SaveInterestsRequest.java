/*
 * Saves interests by passing the InterestsToSaveDto given to the constructor through to the
 * service unchanged; the reply is only the base response type.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.dto.InterestsToSaveDto;

public class SaveInterestsRequest extends BaseRequest<BaseResponseDto> {
	private InterestsToSaveDto interestsToSaveDto;

	public SaveInterestsRequest(InterestsToSaveDto interestsToSaveDto) {
		super(BaseResponseDto.class);
		this.interestsToSaveDto = interestsToSaveDto;
	}

	@Override
	public BaseResponseDto loadDataFromNetwork() throws Exception {
		return getService().saveInterests(interestsToSaveDto);
	}
}
