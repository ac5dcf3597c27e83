// Stand-in for ExoPlayer's DefaultAnalyticsCollector: released on its handler when the player is.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.SystemHandlerWrapper;

public final class DefaultAnalyticsCollector {
    public SystemHandlerWrapper handler;
    public boolean released;
}
