/*
 * Represents one shoe post filled by Gson from JSON, with its author, type, brand, rating,
 * comments, the current user's rating and an optional flag. It implements IImageHolder, supplying
 * a fixed image folder next to the image field, and IShareable. Equality and hashing use only id,
 * so two copies of the same shoe from different responses count as one element in lists, sets and
 * maps. Setters let callers edit the held copy, and setFlag returns the object so the call can be
 * chained.
 */
package com.valvanor.rest.dto.shoe;

import com.google.gson.annotations.SerializedName;
import com.valvanor.Preferences;
import com.valvanor.rest.dto.CommentDto;
import com.valvanor.rest.dto.IImageHolder;
import com.valvanor.rest.dto.IShareable;
import com.valvanor.rest.dto.UserDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShoeDto implements Serializable, IImageHolder, IShareable {

    private int id;
    private String title;
    private String description;
    private String image;
    private int countComments;
    private int votes;
    private String status;
    private boolean voted;
    private String shareLink;
    private boolean bookmarked;
    private Date createdAt;
    private Date updatedAt;
    private Date publishedAt;
    private float rating;
    private List<CommentDto> comments = new ArrayList<>();
    private UserDto author;
    private TitleDto type;
    private TitleDto brand;
    /**
     * Because the field is named isRated, its getter and setter are isRated() and setRated(); the
     * JSON key still comes from the field name under the Gson naming policy in use.
     */
    private boolean isRated;
    /**
     * Read from decline_description; it has a getter but no setter, so only parsing fills it.
     */
    @SerializedName("decline_description")
    private String declineDescription;
    /**
     * The key is_rated_me is parsed into a MyShoeRatingDto object, so the JSON must carry an
     * object or null there; Gson throws on a plain boolean.
     */
    @SerializedName("is_rated_me")
    private MyShoeRatingDto myShoeRating;
    /**
     * Null when the JSON has no flag for this shoe, so reading it needs a null check.
     */
    private ShoeFlag flag;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getImage() {
        return image;
    }

    /**
     * The same base for every shoe, on the app's server (the setting R.string.host), independent of
     * this instance's fields.
     */
    @Override
    public String getImagesFolder() {
        // Joined with a leading slash, so a base URL that already ends in a slash yields two
        // slashes before uploads.
        return Preferences.getAmazonUrl() + "/uploads/shoes";
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCountComments() {
        return countComments;
    }

    public void setCountComments(int countComments) {
        this.countComments = countComments;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    @Override
    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public List<CommentDto> getComments() {
        return comments;
    }

    public UserDto getAuthor() {
        return author;
    }

    public TitleDto getType() {
        return type;
    }

    public void setType(TitleDto type) {
        this.type = type;
    }

    public TitleDto getBrand() {
        return brand;
    }

    public void setBrand(TitleDto brand) {
        this.brand = brand;
    }

    public boolean isRated() {
        return isRated;
    }

    public void setRated(boolean rated) {
        isRated = rated;
    }

    public String getDeclineDescription() { return this.declineDescription; }

    public MyShoeRatingDto getMyShoeRating() {
        return myShoeRating;
    }

    public void setMyShoeRating(MyShoeRatingDto myShoeRating) {
        this.myShoeRating = myShoeRating;
    }

    public ShoeFlag getFlag() {
        return flag;
    }

    /**
     * Returns this, so a caller can set the flag and pass the shoe on in one expression.
     */
    public ShoeDto setFlag(ShoeFlag shoeFlag) {
        this.flag = shoeFlag;
        return this;
    }

    @Override
    public String toString() {
        // Returns the title, which is null if the JSON had none, so text built from this object
        // may show null.
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so a subclass instance never equals a plain ShoeDto even
        // with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        ShoeDto shoeDto = (ShoeDto) o;
        // Only id decides: a shoe with id 7 and title A equals one with id 7 and title B, so a
        // fresher copy is found by contains or indexOf on a list holding the older one.
        return id == shoeDto.id;
    }

    @Override
    public int hashCode() {
        // Returns id itself, which keeps hashing consistent with equals: equal ids give equal
        // hashes, for example id 7 hashes to 7.
        return id;
    }
}
