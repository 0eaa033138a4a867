/*
 * Pairs the full list of interests with the user's selections, which hold only interest ids.
 * Neither list has an initializer, so either can be null.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class InterestsListDto implements Serializable {
    private ArrayList<InterestDto> interests;

    private ArrayList<InterestSelectedDto> userInterests;

    public ArrayList<InterestDto> getInterests() {
        return interests;
    }

    public ArrayList<InterestSelectedDto> getUserInterests() {
        return userInterests;
    }

}
