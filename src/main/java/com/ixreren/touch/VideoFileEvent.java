package com.ixreren.touch;

/**
 * Carries no data. Posted after video files are deleted; HomeStatsPresenter reloads the video total.
 */
public class VideoFileEvent {
}
