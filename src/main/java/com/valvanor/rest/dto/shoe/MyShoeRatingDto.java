package com.valvanor.rest.dto.shoe;

import java.io.Serializable;

/**
 * The rate the current user gave a shoe (the is_rated_me object).
 */
public class MyShoeRatingDto implements Serializable {

    private int rate;

    public MyShoeRatingDto(int rate) {
        this.rate = rate;
    }

    public int getRate() {
        return rate;
    }
}
