/*
 * Trivia question with a title, points, type, answer options and optional image or video media,
 * where each media file name has a matching folder field. The interface getters return the raw
 * fields, while hasImage and hasVideo decide whether the media is complete enough to use.
 */
package com.valvanor.rest.dto.trivia;

import android.text.TextUtils;

import com.valvanor.rest.dto.IImageHolder;
import com.valvanor.rest.dto.IVideoHolder;

import java.io.Serializable;
import java.util.List;

public class HotTriviaQuestionDto implements Serializable, IImageHolder, IVideoHolder {
	private int id;
	private String title;
	private int points;
	private String type;
	private String image;
	private String imageDescription;
	private String video;
	private String videoImage;
	private String imagesFolder;
	private String videoFolder;
	private String videoImageFolder;
	private List<HotTriviaAnswerDto> questionAnswers;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getPoints() {
		return points;
	}

	public String getType() {
		return type;
	}

	@Override
	public String getImage() {
		return image;
	}

	@Override
	public String getVideo() {
		return video;
	}

	@Override
	public String getVideoImage() {
		return videoImage;
	}

	@Override
	public String getImagesFolder() {
		return imagesFolder;
	}

	@Override
	public String getVideoFolder() {
		return videoFolder;
	}

	@Override
	public String getVideoImageFolder() {
		return videoImageFolder;
	}

	public List<HotTriviaAnswerDto> getQuestionAnswers() {
		return questionAnswers;
	}

    /**
     * True only when both the image name and its folder are non-empty; TextUtils.isEmpty treats
     * null and zero length the same, so an image name with a null folder gives false.
     */
    public boolean hasImage() {
        return !TextUtils.isEmpty(image) && !TextUtils.isEmpty(imagesFolder);
    }

    /**
     * All four values must be non-empty; a single missing one, such as a null videoImageFolder,
     * gives false even when the video name is set.
     */
    public boolean hasVideo() {
        return !TextUtils.isEmpty(video) && !TextUtils.isEmpty(videoImage) && !TextUtils.isEmpty(videoFolder) && !TextUtils.isEmpty(videoImageFolder);
    }

	public String getImageDescription() {
		return imageDescription;
	}
}
