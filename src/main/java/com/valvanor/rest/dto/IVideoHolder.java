/*
 * Contract for objects that expose a video and its preview image, each with a folder.
 */
package com.valvanor.rest.dto;

public interface IVideoHolder {
    String getVideoFolder();
    String getVideo();
    String getVideoImageFolder();
    String getVideoImage();
}
