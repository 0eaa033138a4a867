/*
 * Flag entry from the server that implements ICaption, returning its id and using title as the
 * caption.
 */
package com.valvanor.rest.response.v2;

import com.valvanor.rest.request.v2.ICaption;

public class FlagData implements ICaption {

    public int id;

    public String title;

    public String description;

    public int position;


    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getCaption() {
        return title;
    }
}
