/*
 * Represents one blog post with its author, an optional event, counts, votes and comments, and
 * fills the IShareable and IStatus contracts. Only status, voted, votes, eventId, title, content
 * and countComments have setters, so apart from an id given to the constructor, these are the only
 * fields callers can change. Everything else comes from deserialized data.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PostDto implements Serializable, IShareable, IStatus {

    /**
     * Field names joined into one comma-separated string with no spaces. This class never reads
     * FIELDS or WITH itself.
     */
    public static final String FIELDS = "title,views,votes,image,content,status,created_at," +
            "published_at,voted,slug";
    /**
     * Relation names in the same comma-separated form. The name voted appears in both constants.
     */
    public static final String WITH = "author,voted,count_comments,event,image_description";

    private int id;
    private int blogCategoryId;
    private int userId;
    /**
     * Boxed so it can hold null for a post with no event, whereas the int ids read zero when
     * unset.
     */
    private Integer eventId;
    private String title;
    private String content;
    private String image;
    private String imageDescription;
    private int views;
    private int votes;
    private String status;
    private UserDto author;
    private EventDto event;
    private Date createdAt;
    private Date publishedAt;
    private int countComments;
    private boolean voted;
    private String shareLink;
    /**
     * Starts empty, so getComments gives an empty list rather than null until it is replaced.
     */
    private List<CommentDto> comments = new ArrayList<>();

    public PostDto() {
    }

    /**
     * Sets only the id, leaving every other field at its default.
     */
    public PostDto(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getBlogCategoryId() {
        return blogCategoryId;
    }

    public int getUserId() {
        return userId;
    }

    public Integer getEventId() {
        return eventId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public int getViews() {
        return views;
    }

    public int getVotes() {
        return votes;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserDto getAuthor() {
        return author;
    }

    public EventDto getEvent() {
        return event;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }

    public int getCountComments() {
        return countComments;
    }

    public boolean isVoted() {
        return voted;
    }

    /**
     * This setter and setVotes do not touch each other, so the voted flag and the votes count
     * change independently. A caller updating one must set the other as well to keep them in line.
     */
    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountComments(int countComments) {
        this.countComments = countComments;
    }

    public List<CommentDto> getComments() {
        return comments;
    }

    @Override
    public String getShareLink() {
        return shareLink;
    }

    public String getImageDescription() {
        return imageDescription;
    }
}
