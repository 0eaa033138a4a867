/*
 * Wraps the event list. It has no initializer, so getEvents can return null.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class EventListDto implements Serializable {

    private ArrayList<EventDto> events;

    public ArrayList<EventDto> getEvents() {
        return events;
    }

}
