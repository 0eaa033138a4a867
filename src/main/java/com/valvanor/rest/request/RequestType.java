/*
 * Content kinds shared by requests such as voting; toString returns the text, which can differ
 * from the name, e.g. POST gives "blog" and BLOG gives "ourblog".
 */
package com.valvanor.rest.request;

public enum RequestType {
	EVENT("event"),
	POST("blog"),
	VIDEO("video"),
	PHOTO("photo"),
	BLOG("ourblog"),
	SHOP("shops"),
	USER("users"),
	TRIVIA("trivia"),
	SHOE("shoes"),
	COMMENT("comment");

	private final String text;

	RequestType(final String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
