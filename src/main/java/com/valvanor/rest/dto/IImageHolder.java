/*
 * Contract for objects that expose an image name and its folder.
 */
package com.valvanor.rest.dto;

public interface IImageHolder {
    String getImagesFolder();
    String getImage();
}
