/*
 * Gathers a card, an address, a ticket count and an event id into one payment payload, each with a
 * getter and a setter. The setters store values as given, so ticketCount can be zero or negative
 * and the card or address can be null.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;

public class PaymentDto implements Serializable {

    private CardDto card;

    private AddressDto address;

    private int ticketCount;

    private int eventId;

    public CardDto getCard() {
        return card;
    }

    public void setCard(CardDto card) {
        this.card = card;
    }

    public AddressDto getAddress() {
        return address;
    }

    public void setAddress(AddressDto address) {
        this.address = address;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
