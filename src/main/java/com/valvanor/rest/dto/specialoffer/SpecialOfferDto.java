/*
 * Special-offer entry that takes the fields of ShopCategoryDto and adds a status string and an
 * images folder, exposed through IStatus and IImageHolder.
 */
package com.valvanor.rest.dto.specialoffer;

import com.valvanor.rest.dto.IImageHolder;
import com.valvanor.rest.dto.IStatus;
import com.valvanor.rest.dto.ShopCategoryDto;

import java.io.Serializable;

public class SpecialOfferDto extends ShopCategoryDto implements Serializable, IStatus, IImageHolder {

    private String status;
    private String imagesFolder;

    public String getStatus() {
        return status;
    }

    public String getImagesFolder() {
        return imagesFolder;
    }

}
