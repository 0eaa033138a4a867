/*
 * Kind of event list, whose toString returns its text; for example, MY gives "myevents". getEvents
 * receives the enum itself.
 */
package com.valvanor.rest.request;

public enum EventRequestType {
    ALL("index"), HOT("hotevents"), MY("myevents"), FAVORITE("favorite"), ACTUAL("actualevents");

    private final String text;

    private EventRequestType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
