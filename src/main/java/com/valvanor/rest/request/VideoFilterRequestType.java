/*
 * Video list filters; toString gives the service text, so LATEST prints as "latestvideos".
 */
package com.valvanor.rest.request;

public enum VideoFilterRequestType {
	LATEST("latestvideos"),
	FAVORITE("favoritesvideos"),
	POPULAR("popularvideos");

	private final String text;

	VideoFilterRequestType(final String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
