package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Event payload. The no-arg constructor lets the list initializers run, so an event built from an
 * id alone (a push) or a response without orders or comments has empty lists, never null.
 */
public class EventDto implements Serializable, IShareable {
    private int id;
    private String title;
    private String description;
    private String image;
    private String address;
    private String geoLocation;
    private Date startDate;
    private Date endDate;
    private Date createdAt;
    private boolean enabled;
    private String buyButtonText;
    private String price;
    private boolean voted;
    private int votes;
    private int countComments;
    private String shareLink;
    private List<OrderDto> orders = new ArrayList<>();
    private List<CommentDto> comments = new ArrayList<>();

    public EventDto() {
    }

    /**
     * Sets only the id; the rest arrives with the details request.
     */
    public EventDto(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * HTML text.
     */
    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getAddress() {
        return address;
    }

    public void setGeoLocation(String geoLocation) {
        this.geoLocation = geoLocation;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getBuyButtonText() {
        return buyButtonText;
    }

    /**
     * The ticket price as the server formats it.
     */
    public String getPrice() {
        return price;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public int getCountComments() {
        return countComments;
    }

    public void setCountComments(int countComments) {
        this.countComments = countComments;
    }

    @Override
    public String getShareLink() {
        return shareLink;
    }

    /**
     * The current user's orders for this event, filled when the details are asked with orders.
     */
    public List<OrderDto> getOrders() {
        return orders;
    }

    /**
     * A page of comments, filled when the details are asked with comments.
     */
    public List<CommentDto> getComments() {
        return comments;
    }
}
