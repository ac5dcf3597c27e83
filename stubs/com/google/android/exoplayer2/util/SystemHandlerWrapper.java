// Stand-in for ExoPlayer's SystemHandlerWrapper: a Handler and the messages it sends.
package com.google.android.exoplayer2.util;

import android.os.Handler;

public final class SystemHandlerWrapper {
    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    /** A message holder to fill and send. */
    public static SystemHandlerWrapper$SystemMessage obtainSystemMessage() {
        // A new holder is always made here. ExoPlayer takes one from a shared pool when it can.
        return new SystemHandlerWrapper$SystemMessage();
    }

    public SystemHandlerWrapper$SystemMessage obtainMessage(int what, Object obj) {
        SystemHandlerWrapper$SystemMessage message = obtainSystemMessage();
        message.message = handler.obtainMessage(what, obj);
        return message;
    }

    public SystemHandlerWrapper$SystemMessage obtainMessage(int what, int arg1, int arg2) {
        SystemHandlerWrapper$SystemMessage message = obtainSystemMessage();
        message.message = handler.obtainMessage(what, arg1, arg2);
        return message;
    }

    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
