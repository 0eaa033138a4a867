/*
 * Wraps the calling code list. The list starts empty, so getCallingCodes returns an empty list,
 * not null, until it is replaced.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallingCodeListDto implements Serializable {
    private List<CallingCodeDto> callingCodes = new ArrayList<>();

    public List<CallingCodeDto> getCallingCodes() {
        return callingCodes;
    }
}
