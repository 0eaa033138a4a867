/*
 * Photo list kinds whose toString gives the service text; ALL maps to "index", not "all".
 */
package com.valvanor.rest.request;

public enum PhotoRequestType {
	ALL("index"),
	POPULAR("popular");

	private final String text;

	PhotoRequestType(final String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
