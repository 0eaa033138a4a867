/*
 * Names the hot trivia feeds; toString yields the lower-case text, so CURRENT prints as "current".
 */
package com.valvanor.rest.request;

public enum HotTriviaRequestType {
	CURRENT("current"),
	FAVORITES("favorites"),
	POPULAR("popular");

	private final String text;

	HotTriviaRequestType(final String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
