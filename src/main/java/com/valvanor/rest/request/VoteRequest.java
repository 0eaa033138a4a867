/*
 * Casts a vote on one item, identified by its content kind and id, passing the RequestType
 * constant itself to the service.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.VoteResponseDto;

public class VoteRequest extends BaseRequest<VoteResponseDto> {
	private RequestType voteRequestType;
	private int id;

	public VoteRequest(RequestType voteRequestType, int id) {
		super(VoteResponseDto.class);
		this.voteRequestType = voteRequestType;
		this.id = id;
	}

	@Override
	public VoteResponseDto loadDataFromNetwork() throws Exception {
		return getService().vote(voteRequestType, id);
	}
}
