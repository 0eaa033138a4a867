/*
 * Holds one card's holder name, number, security code and expiry, all fixed by the constructor;
 * with no setters, changing any value means building a new CardDto.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;

/**
 * The payment card of an order, as typed on the create-order screen.
 */
public class CardDto implements Serializable {
    private String firstName;
    private String lastName;
    /**
     * Kept as text, so the digits stay exactly as given, leading zeros included.
     */
    private String cardNumber;
    private int cvv;
    private int expirationMonth;
    private int expirationYear;

    /**
     * Arguments go in field order, with expirationMonth before expirationYear; nothing here checks
     * any of them.
     */
    public CardDto(String firstName, String lastName, String cardNumber, int cvv, int expirationMonth,
                   int expirationYear) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getCvv() {
        return cvv;
    }

    /**
     * 1 to 12.
     */
    public int getExpirationMonth() {
        return expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }
}
