/*
 * Fetches one page of shoes as a ShoeListResponseDto, optionally sorted and filtered by type,
 * brand and status. Each filter is set before the request runs and stays null if never set.
 */
package com.valvanor.rest.request.shoe;

import com.valvanor.rest.dto.shoe.ShoeListResponseDto;
import com.valvanor.rest.dto.shoe.ShoeSort;
import com.valvanor.rest.request.BaseRequest;

public class GetShoeListRequest extends BaseRequest<ShoeListResponseDto> {

    private ShoeSort shoeSort;
    private Integer typeId;
    private Integer brandId;
    private String status;

    public GetShoeListRequest() {
        super(ShoeListResponseDto.class);
    }

    @Override
    public ShoeListResponseDto loadDataFromNetwork() throws Exception {
        // The fourth argument is always null here.
        return getService().getShoes(getCount(), getShift(), shoeSort, null, typeId, brandId, status);
    }

    public void setShoeSort(ShoeSort shoeSort) {
        this.shoeSort = shoeSort;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    /**
     * Unlike the other setters, returns this so it can be chained after construction.
     */
    public GetShoeListRequest setStatus(String status) {
        this.status = status;
        return this;
    }
}
