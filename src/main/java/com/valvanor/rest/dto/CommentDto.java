package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * One comment of a post, blog entry, video, shop or shoe. Two comments are equal when their ids
 * are, so a list can find the copy it already holds of a comment the server sent again.
 */
public class CommentDto implements Serializable {
    private int id;
    private String comment;
    private boolean voted;
    private int votes;
    private Date createdAt;
    private UserDto author;
    /**
     * Used when the comment has no author object.
     */
    private String firstName;
    private String lastName;
    private String pic;

    public int getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public Date getCreatedAt() {
        return createdAt;
    }

    public UserDto getAuthor() {
        return author;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPic() {
        return pic;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof CommentDto && ((CommentDto) o).id == id);
    }

    @Override
    public int hashCode() {
        return id;
    }
}
