/*
 * A plain holder that keeps the list as given, exposed as a public final field with no copying or
 * sorting.
 */
package com.ixreren.touch;

import java.util.List;

/**
 * An animated property read from Lottie JSON: its keyframes of K, animating a value of A.
 */
public class Keyframes<K, A> {
    public final List<Keyframe<K>> keyframes;

    public Keyframes(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }
}
