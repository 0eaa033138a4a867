/*
 * Trivia category with a title and description, two image names that share one images folder, a
 * position, and the trivia items it contains; every field has a getter and none has a setter.
 */
package com.valvanor.rest.dto.trivia;

import com.valvanor.rest.dto.IImageHolder;

import java.io.Serializable;
import java.util.List;

public class HotTriviaCategoryDto implements Serializable, IImageHolder {

	private int id;
	private String title;
	private String description;
	private String image;
	private String image2;
	private String imagesFolder;
	private int position;
	private List<HotTriviaDto> hottrivias;

	public HotTriviaCategoryDto() {
	}

	/**
	 * Builds a category that carries only an id, leaving the strings and list null and position
	 * zero.
	 */
	public HotTriviaCategoryDto(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getImage() {
		return image;
	}

	public String getImage2() {
		return image2;
	}

	public String getImagesFolder() {
		return imagesFolder;
	}

	public int getPosition() {
		return position;
	}

	public List<HotTriviaDto> getHottrivias() {
		return hottrivias;
	}

}
