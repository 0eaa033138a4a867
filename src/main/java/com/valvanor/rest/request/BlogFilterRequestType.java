/*
 * Blog sort filter whose toString returns its text; for example, HOT gives "popular" and CURRENT
 * gives "newest".
 */
package com.valvanor.rest.request;

public enum BlogFilterRequestType {
	CURRENT("newest"), HOT("popular");

	private final String text;

	private BlogFilterRequestType(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
