/*
 * Video sources whose toString returns the lower-case text, e.g. EVENT gives "event".
 */
package com.valvanor.rest.request;

public enum VideoRequestType {
	EVENT("event"),
	SUDDENLY("suddenly");

	private final String text;

	VideoRequestType(final String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
