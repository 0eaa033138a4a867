/*
 * Wrapper for the list of special offers; it has a getter and no setter.
 */
package com.valvanor.rest.dto.specialoffer;

import java.io.Serializable;
import java.util.List;

public class SpecialOfferListDto implements Serializable {
	private List<SpecialOfferDto> specialOffers;

	public List<SpecialOfferDto> getSpecialOffers() {
		return specialOffers;
	}
}
