/*
 * Wraps the hottrivias list. It has no initializer, so it stays null until set.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.List;

public class HotTriviaListDto implements Serializable {

    private List<HotTriviaDto> hottrivias;

    public List<HotTriviaDto> getHottrivias() {
        return hottrivias;
    }

}
