// Stand-in for ExoPlayer's SystemHandlerWrapper: a Handler and the messages it sends.
package k3;

import android.os.Handler;

public final class y_2 {
    public final Handler a;

    public y_2(Handler handler) {
        this.a = handler;
    }

    /** A message holder to fill and send. */
    public static x_2 b() {
        return new x_2();
    }

    public x_2 a(int what, Object obj) {
        x_2 message = b();
        message.a = a.obtainMessage(what, obj);
        return message;
    }

    public x_2 a(int what, int arg1, int arg2) {
        x_2 message = b();
        message.a = a.obtainMessage(what, arg1, arg2);
        return message;
    }

    public boolean d(int what) {
        return a.sendEmptyMessage(what);
    }

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }
}
