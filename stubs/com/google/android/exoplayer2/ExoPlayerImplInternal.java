// Stand-in for ExoPlayer's ExoPlayerImplInternal: the playback thread; it decodes nothing and ends on release (7).
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.util.SystemHandlerWrapper;

public final class ExoPlayerImplInternal implements Handler.Callback {
    public final Looper playbackLooper;
    public final SystemHandlerWrapper handler;
    /** How long release waits for the playback thread, in ms. */
    public final long releaseTimeoutMs = 500;
    public boolean released;

    public ExoPlayerImplInternal() {
        HandlerThread thread = new HandlerThread("ExoPlayer:Playback");
        thread.start();
        playbackLooper = thread.getLooper();
        handler = new SystemHandlerWrapper(new Handler(playbackLooper, this));
    }

    @Override
    public boolean handleMessage(Message message) {
        // Every message but 7 is ignored yet reported as handled; ExoPlayer's internal player acts
        // on each kind.
        if (message.what == 7) {
            synchronized (this) {
                released = true;
                notifyAll();
            }
            playbackLooper.quit();
        }
        return true;
    }

    /** Waits until condition holds or timeoutMs passes. */
    public synchronized void waitUninterruptibly(MergedLambdas condition, long timeoutMs) {
        long end = System.nanoTime() / 1000000 + timeoutMs;
        long remaining = timeoutMs;
        boolean interrupted = false;
        while (!(Boolean) condition.get() && remaining > 0) {
            try {
                wait(remaining);
            } catch (InterruptedException e) {
                interrupted = true;
            }
            remaining = end - System.nanoTime() / 1000000;
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
