/*
 * Turns tap gestures into actions on an image attacher. Single taps inside the displayed image go
 * to the photo tap listener as fractions of the image size, and other single taps go to the view
 * tap listener. Double taps step the zoom through the mid, max and min scales, centered on the
 * tap. The attacher can be replaced at any time, and without one the handlers return false.
 */
package com.ixreren.touch;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ZoomGestureListener implements GestureDetector.OnDoubleTapListener {
    private ImageAttacher attacher;

    public ZoomGestureListener(ImageAttacher attacher) {
        setAttacher(attacher);
    }

    public void setAttacher(ImageAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (attacher == null)
            return false;

        ImageView imageView = attacher.getImageView();

        if (null != attacher.getOnPhotoTapListener()) {
            final RectF displayRect = attacher.getDisplayRect();

            if (null != displayRect) {
                final float x = e.getX(), y = e.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {

                    // Gives the tap as a fraction of the displayed width; for example, a tap at
                    // x=150 on a rect with left 100 and width 200 gives 0.25.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();

                    attacher.getOnPhotoTapListener().onPhotoTap(imageView,
                            xResult, yResult);
                    return true;
                }
            }
        }
        // Reached when there is no photo listener or display rect, or when the tap fell outside
        // the rect; raw view coordinates are passed.
        if (attacher.getOnViewTapListener() != null) {
            attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        }

        // Returns false even after the view listener has been notified.
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (attacher == null)
            return false;

        // An ArrayIndexOutOfBoundsException during scaling is swallowed, so the double tap is
        // still reported as handled.
        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // Below mid goes to mid, [mid, max) goes to max, and max goes back to min.
            if (scale < attacher.getMidScale()) {
                attacher.setScale(attacher.getMidScale(), x, y, true);

            } else if (scale >= attacher.getMidScale() && scale < attacher.getMaxScale()) {
                attacher.setScale(attacher.getMaxScale(), x, y, true);

            } else {
                // A scale at or above max, for example 3.0 with max 3.0, zooms back out to min.
                attacher.setScale(attacher.getMinScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // ignored
        }

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Double taps are handled in onDoubleTap()
        return false;
    }
}
