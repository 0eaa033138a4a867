/*
 * Wraps a concrete ArrayList of HotTriviaDto items, read through a getter with no setter.
 */
package com.valvanor.rest.dto.trivia;

import java.io.Serializable;
import java.util.ArrayList;

public class MyTriviaListDto implements Serializable {
	private ArrayList<HotTriviaDto> hottrivias;

	public ArrayList<HotTriviaDto> getHottrivias() {
		return hottrivias;
	}
}
