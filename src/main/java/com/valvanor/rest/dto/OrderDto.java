/*
 * Holds an order's id, seat count, secret code and creation time through getters only. Unset ints
 * read as zero and unset references as null.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.Date;

public class OrderDto implements Serializable {

    private int id;
    private int seatsAmount;
    private String secretCode;
    private Date createdAt;

    public int getId() {
        return id;
    }

    public int getSeatsAmount() {
        return seatsAmount;
    }

    public String getSecretCode() {
        return secretCode;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
