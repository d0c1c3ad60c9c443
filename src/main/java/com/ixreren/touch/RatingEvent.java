package com.ixreren.touch;

/**
 * Carries no data. Each one asks the home screen to show the rate dialog unless the user has rated.
 */
public class RatingEvent {
}
