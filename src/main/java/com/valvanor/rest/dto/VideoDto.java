/*
 * Holds one video post parsed from JSON, with its image, video, vote and comment data and its
 * comment list. It exposes the post to share and status code through IShareable and IStatus.
 * voted, votes and status have setters so a caller can change them on the held copy. The other
 * fields are only read after parsing.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoDto implements Serializable, IShareable, IStatus {
    private String shareLink;
    private String imageDescription;
    private int id;
    private String title;
    private String description;
    private String image;
    private String video;
    private int votes;
    private int countComments;
    private Date createdAt;
    private boolean voted;
    /**
     * Starts empty, so a response that lacks this key yields an empty list rather than null.
     */
    private List<CommentDto> comments = new ArrayList<>();
    private String status;

    public VideoDto() {
    }

    /**
     * Builds a video that holds only its id, with every other field at its default.
     */
    public VideoDto(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getVideo() {
        return video;
    }

    public int getVotes() {
        return votes;
    }

    public int getCountComments() {
        return countComments;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public List<CommentDto> getComments() {
        return comments;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    @Override
    public String getShareLink() {
        return shareLink;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    public void setStatus(String _status) {
        this.status = _status;
    }
}
