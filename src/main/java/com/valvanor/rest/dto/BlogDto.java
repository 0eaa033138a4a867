package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An Our Blog entry. The list carries the counters; the details request adds a page of comments.
 */
public class BlogDto implements Serializable, IShareable {
    private int id;
    private String title;
    private String content;
    private String image;
    private Date createdAt;
    private int votes;
    private boolean voted;
    private int countComments;
    private String shareLink;
    /**
     * Starts empty, so an absent key yields no comments rather than null.
     */
    private List<CommentDto> comments = new ArrayList<>();

    public BlogDto() {
    }

    /**
     * Sets only the id, for a blog entry opened from a notification.
     */
    public BlogDto(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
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

    public Date getCreatedAt() {
        return createdAt;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public int getCountComments() {
        return countComments;
    }

    public List<CommentDto> getComments() {
        return comments;
    }

    @Override
    public String getShareLink() {
        return shareLink;
    }
}
