/*
 * Contract for items that expose a title and a share link.
 */
package com.valvanor.rest.dto;

public interface IShareable {
    String getTitle();
    String getShareLink();
}
