/*
 * Loads a page of events of one kind, optionally limited to a year and month or cut down to vote
 * fields. Year and month stay null unless the second constructor is used, and the vote-only flag
 * stays false unless the third is used. loadDataFromNetwork turns these options into getEvents
 * arguments.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.EventListResponseDto;

public class GetEventListRequest extends BaseRequest<EventListResponseDto> {

    /**
     * Passed to getEvents on every call, including vote-only loads.
     */
    private final String WITH = "author,voted,count_comments";

    private final String fieldsForUpdate = "votes,voted";

    private EventRequestType eventRequestType;

    /**
     * Page size defaults to 100; getCount and setCount are overridden to use this field, and this
     * is the value getEvents receives.
     */
    int count = 100;

    int shift;

    /**
     * Boxed so that an unset year or month stays null when it is passed to getEvents.
     */
    private Integer year;
    private Integer month;

    private boolean votesAndCommentsCountOnly;


    public GetEventListRequest(EventRequestType eventRequestType, int shift) {
        super(EventListResponseDto.class);
        this.eventRequestType = eventRequestType;
        this.shift = shift;
    }

    public GetEventListRequest(EventRequestType eventRequestType, int shift, int year, int month) {
        super(EventListResponseDto.class);
        this.eventRequestType = eventRequestType;
        this.shift = shift;
        this.year = year;
        this.month = month;
    }

    public GetEventListRequest(EventRequestType eventRequestType, int shift, boolean votesAndCommentsCountOnly) {
        super(EventListResponseDto.class);
        this.eventRequestType = eventRequestType;
        this.shift = shift;
        this.votesAndCommentsCountOnly = votesAndCommentsCountOnly;
    }

    @Override
    public EventListResponseDto loadDataFromNetwork() throws Exception {
        // fields stays null for a full load and becomes "votes,voted" when
        // votesAndCommentsCountOnly is set.
        String fields = null;
        if (votesAndCommentsCountOnly) {
            fields = fieldsForUpdate;
        }
        return getService().getEvents(eventRequestType, fields, WITH, count, shift, year, month);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }
}
