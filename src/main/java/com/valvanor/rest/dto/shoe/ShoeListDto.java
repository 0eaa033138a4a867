/*
 * Holds the shoes list, which has no initial value and so is null when the JSON lacks the key.
 */
package com.valvanor.rest.dto.shoe;

import java.io.Serializable;
import java.util.ArrayList;

public class ShoeListDto implements Serializable {
    private ArrayList<ShoeDto> shoes;

    public ArrayList<ShoeDto> getShoes() {
        return shoes;
    }
}
