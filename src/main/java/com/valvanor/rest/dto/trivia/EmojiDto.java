package com.valvanor.rest.dto.trivia;

import android.text.TextUtils;

import com.valvanor.rest.dto.IAudioHolder;
import com.valvanor.rest.dto.IImageHolder;

import java.io.Serializable;

/**
 * The picture and the optional sound shown after an answer is submitted.
 */
public class EmojiDto implements Serializable, IImageHolder, IAudioHolder {

    private String image;
    private String imagesFolder;
    private String audio;
    private String audioFolder;

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getImagesFolder() {
        return imagesFolder;
    }

    @Override
    public String getAudio() {
        return audio;
    }

    @Override
    public String getAudioFolder() {
        return audioFolder;
    }

    /**
     * The folder and the file joined by "/", e.g. "sounds" and "yes.mp3" give "sounds/yes.mp3".
     * Null when the emoji has no sound.
     */
    public String getAudioUrl() {
        if (TextUtils.isEmpty(audio) || TextUtils.isEmpty(audioFolder)) {
            return null;
        }
        return audioFolder + "/" + audio;
    }
}
