/*
 * Empty event class; HomeStatsPresenter reloads the image folder count whenever one is posted to
 * EventBus.
 */
package com.ixreren.touch;

public class ImageFolderEvent {
}
