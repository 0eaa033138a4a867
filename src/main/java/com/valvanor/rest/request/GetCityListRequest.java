/*
 * Looks up the cities in one state that match a query text.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.CityListResponseDto;

public class GetCityListRequest extends BaseRequest<CityListResponseDto> {
    private String state;
    private String cityQuery;

    public GetCityListRequest(String state, String cityQuery) {
        super(CityListResponseDto.class);
        this.state = state;
        this.cityQuery = cityQuery;
        // shift starts at 1 here and is passed as the third argument to getCities.
        this.shift = 1;
    }

    /**
     * Only the query can change after construction; the state stays as it was given.
     */
    public void setCityQuery(String cityQuery) {
        this.cityQuery = cityQuery;
    }

    @Override
    public CityListResponseDto loadDataFromNetwork() throws Exception {
        return getService().getCities(state, cityQuery, shift);
    }
}
