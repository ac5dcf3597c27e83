// Stand-in for the spatializer state listener of ExoPlayer's DefaultTrackSelector.SpatializerWrapperV32
// (an anonymous class there).
package com.google.android.exoplayer2.trackselection;

import android.media.Spatializer;

public interface DefaultTrackSelector$SpatializerWrapperV32$StateListener extends Spatializer.OnSpatializerStateChangedListener {
}
