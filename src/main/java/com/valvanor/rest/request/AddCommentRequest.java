/*
 * Posts a comment: the constructor stores the target type, target id and text, and
 * loadDataFromNetwork passes them unchanged to the service's addComment, which returns a
 * CommentResponseDto.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.CommentResponseDto;

public class AddCommentRequest extends BaseRequest<CommentResponseDto> {

	private RequestType requestType;
	private int id;
	private String comment;

	public AddCommentRequest(RequestType requestType, int id, String comment) {
		super(CommentResponseDto.class);
		this.requestType = requestType;
		this.id = id;
		this.comment = comment;
	}

	@Override
	public CommentResponseDto loadDataFromNetwork() throws Exception {
		return getService().addComment(requestType, id, comment);
	}
}
