// Stand-in for an R8-merged ExoPlayer runnable; kind 28 releases an analytics collector.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;

public final class MergedRunnables implements Runnable {
    private final int kind;
    private final Object value;

    public MergedRunnables(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        ((DefaultAnalyticsCollector) value).released = true;
    }
}
