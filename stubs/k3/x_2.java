// Stand-in for ExoPlayer's SystemHandlerWrapper.SystemMessage: a Message to send to its handler.
package k3;

import android.os.Message;

public final class x_2 {
    public Message a;

    public void b() {
        a.sendToTarget();
        a = null;
    }
}
