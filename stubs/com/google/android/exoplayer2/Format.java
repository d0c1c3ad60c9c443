// Stand-in for ExoPlayer's com.google.android.exoplayer2.Format: exoplayer-core is not served
// here. Only the type, which TrackOutput and TrackSelector name; they call no members on it.
package com.google.android.exoplayer2;

public final class Format {
}
