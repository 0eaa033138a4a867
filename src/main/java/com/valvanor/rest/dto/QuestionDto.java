/*
 * Describes one trivia question with its answers, a chosen answer id, points and media. The type
 * string decides which media applies: text, image or video. The image and video getters return
 * values only for the matching type and an empty string otherwise.
 */
package com.valvanor.rest.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionDto implements Serializable {

    private int id;
    private String title;
    /**
     * Gson fills this list from the singular JSON key answer.
     */
    @SerializedName("answer")
    private List<AnswerDto> answers = new ArrayList<>();
    private int answerId;
    private String type;

    /**
     * The folder fields are read from snake_case keys and stored under prefix names, which the
     * getters expose as folders.
     */
    @SerializedName("images_folder")
    private String imagePrefix;
    @SerializedName("video_image_folder")
    private String videoImagePrefix;
    @SerializedName("video_folder")
    private String videoPrefix;

    private String image;
    @SerializedName("video_image")
    private String videoImage;
    private String video;
    private String imageDescription;

    private int points;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<AnswerDto> getAnswers() {
        return answers;
    }

    public int getAnswerId() {
        return answerId;
    }

    /**
     * Together with setId and setTitle, one of the few setters, so code can record an answer id on
     * the question.
     */
    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isPlainTextOnly() {
        // The match is case-sensitive, so a type of Image passes none of the three checks, and a
        // null type returns false.
        return type == null ? false : type.equals("text");
    }

    public boolean isWithImage() {
        return type == null ? false : type.equals("image");
    }

    public boolean isWithVideo() {
        return type == null ? false : type.equals("video");
    }

    public String getImageName() {
        // A video question yields its preview image, so image and video questions both have a
        // picture. A text question yields an empty string.
        return isWithImage() ? image : isWithVideo() ? videoImage : "";
    }

    public String getImageFolder() {
        return isWithImage() ? imagePrefix : isWithVideo() ? videoImagePrefix : "";
    }

    /**
     * Joins the folder and the name with a slash. For type image, folder img and name a.png, the
     * result is img/a.png. A null folder or name appears as the text null.
     */
    public String getImageURL() {
        return isWithImage() ? imagePrefix + "/" + image :
                isWithVideo() ? videoImagePrefix + "/" + videoImage : "";
    }

    public String getVideoName() {
        return isWithVideo() ? video : "";
    }

    public String getVideoFolder() {
        return isWithVideo() ? videoPrefix : "";
    }

    @SuppressWarnings("unused")
    public String getVideoURL() {
        return isWithVideo() ? videoPrefix + "/" + video : "";
    }

    @SuppressWarnings("unused")
    public String getImageDescription() {
        return imageDescription;
    }
}
