/*
 * Serializable holder for the outcome of an answer: whether it was true, whether the trivia is
 * completed, and an emoji.
 */
package com.valvanor.rest.request.trivia;

import com.valvanor.rest.dto.trivia.EmojiDto;

import java.io.Serializable;

public class HotTriviaAnswerSubmitDto implements Serializable {
    private boolean isTrue;
    private boolean completed;
    private EmojiDto emoji;

    /**
     * Named getIsTrue rather than isIsTrue. Fields never set stay false, and the emoji stays null.
     */
    public boolean getIsTrue() {
        return isTrue;
    }

    public void setIsTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public EmojiDto getEmoji() {
        return emoji;
    }

    public void setEmoji(EmojiDto emoji) {
        this.emoji = emoji;
    }

}
