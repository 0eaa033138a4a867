/*
 * A titled group of TitleDto children; setTitle returns this so calls can chain, and
 * getChildItemList returns the mutable, initially empty list itself for callers to fill.
 */
package com.valvanor.data.expandable;

import com.valvanor.rest.dto.shoe.TitleDto;

import java.util.ArrayList;
import java.util.List;

public class ParentItem {

	private String title;
	private List<TitleDto> childItemList = new ArrayList<>();

	public String getTitle() {
		return title;
	}

	public ParentItem setTitle(String title) {
		this.title = title;
		return this;
	}

	public List<TitleDto> getChildItemList() {
		return childItemList;
	}
}
