// Stand-in for ExoPlayer's DefaultTrackSelector.SpatializerWrapperV32: the spatializer, its handler and listener.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector$SpatializerWrapperV32 {
    public Object spatializer;
    public Object handler;
    public Object listener;
}
