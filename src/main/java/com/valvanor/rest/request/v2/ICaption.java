/*
 * Contract for items that expose an integer id and a caption string.
 */
package com.valvanor.rest.request.v2;

public interface ICaption {

    int getId();
    public String getCaption();

}
