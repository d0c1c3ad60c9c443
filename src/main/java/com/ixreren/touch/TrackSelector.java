/*
 * Selector over a FormatGroup that gives indexed access to Formats and the selected one, plus a
 * Factory building one from track indices.
 */
package com.ixreren.touch;

import com.google.android.exoplayer2.Format;

public interface TrackSelector {

    int length();

    Format getFormat(int index);

    int getFormatIndex(int index);

    int getSelectedIndex();

    Format getSelectedFormat();

    interface Factory {
        TrackSelector create(FormatGroup trackGroup, int... tracks);
    }

    FormatGroup getTrackGroup();

}
