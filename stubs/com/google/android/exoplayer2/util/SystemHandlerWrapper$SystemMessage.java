// Stand-in for ExoPlayer's SystemHandlerWrapper.SystemMessage: a Message to send to its handler.
package com.google.android.exoplayer2.util;

import android.os.Message;

public final class SystemHandlerWrapper$SystemMessage {
    public Message message;

    public void sendToTarget() {
        message.sendToTarget();
        // The holder is not put back in a pool, unlike ExoPlayer's, which recycles it.
        message = null;
    }
}
