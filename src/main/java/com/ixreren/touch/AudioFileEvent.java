package com.ixreren.touch;

/**
 * Carries no data. Posted after audio files are deleted; HomeStatsPresenter reloads the audio total.
 */
public class AudioFileEvent {
}
