/*
 * Converts frame numbers to progress against a fixed start frame and end frame.
 */
package com.ixreren.touch;

/**
 * The frame range of the animation being parsed, which places its keyframes.
 */
public final class ParseContext {
    private final float startFrame;
    private final float endFrame;

    public ParseContext(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Where a frame lies in the animation, from 0 at its start frame to 1 at its end frame.
     */
    float progressOf(float frame) {
        // For example, start 10, end 70 and frame 40 give 30 / 60 = 0.5. Frames outside the range
        // give values below 0 or above 1.
        return (frame - startFrame) / (endFrame - startFrame);
    }
}
