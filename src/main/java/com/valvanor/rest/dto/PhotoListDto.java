/*
 * Wraps the photo list. It has no initializer, so it can be null.
 */
package com.valvanor.rest.dto;

import java.util.List;

public class PhotoListDto {

    private List<PhotoDto> photo;

    public List<PhotoDto> getPhoto() {
        return photo;
    }
}
