/*
 * Holds one shop as Gson reads it from JSON, with its shop items and comments, and exposes it to
 * share and status code through IShareable and IStatus. Most fields are only read after parsing.
 * voted, votes, commentsCount and status have setters, so a caller can change them on the held
 * copy without parsing again. Fields without @SerializedName take their JSON key from the Gson
 * naming policy in use.
 */
package com.valvanor.rest.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShopDto implements Serializable, IShareable, IStatus {
    private String shareLink;
    private String imageDescription;
    private String status;

    private boolean voted;
    /**
     * Read from the key count_shopitem as a count sent by the server; nothing here derives it from
     * the size of shopItems, so the two can differ.
     */
    @SerializedName("count_shopitem")
    private int shopItemsCount;
    private int votes;
    @SerializedName("count_comments")
    private int commentsCount;
    private int id;
    private Date createdAt;
    private String title;
    private String description;
    private String image;
    private String image2;
    @SerializedName("shopitems")
    private List<ShopItemDto> shopItems = new ArrayList<>();
    @SerializedName("comments")
    private List<CommentDto> comments = new ArrayList<>();

    public ShopDto() {
    }

    /**
     * Builds a shop that carries only its id, with every other field at its default and both lists
     * empty.
     */
    public ShopDto(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns image2, which nothing ties to image, so either one may be null on its own.
     */
    public String getSquareImage() {
        return image2;
    }

    public int getShopItemsCount() {
        return shopItemsCount;
    }

    public boolean isVoted() {
        return voted;
    }

    public String getDescription() {
        return description;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public int getVotes() {
        return votes;
    }

    public List<ShopItemDto> getShopItems() {
        return shopItems;
    }

    public List<CommentDto> getComments() {
        return comments;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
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
