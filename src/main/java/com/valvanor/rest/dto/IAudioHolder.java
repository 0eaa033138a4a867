/*
 * Contract for objects that expose an audio name and its folder.
 */
package com.valvanor.rest.dto;

public interface IAudioHolder {
    String getAudioFolder();
    String getAudio();
}
