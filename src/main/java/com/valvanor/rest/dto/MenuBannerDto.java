package com.valvanor.rest.dto;

/**
 * The drawer banner: shown when status is 1, a click opens urlAndroid (JSON key url_android).
 */
public class MenuBannerDto {
    private String image;
    private int status;
    private String urlAndroid;

    public String getImage() {
        return image;
    }

    public int getStatus() {
        return status;
    }

    public String getUrlAndroid() {
        return urlAndroid;
    }
}
