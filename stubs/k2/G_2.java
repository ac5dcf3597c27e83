// Stand-in for ExoPlayer's ExoPlayerImplInternal: the playback thread; it decodes nothing and ends on release (7).
package k2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public final class G_2 implements Handler.Callback {
    public final Looper c0;
    public final k3.y_2 a0;
    /** How long release waits for the playback thread, in ms. */
    public final long n0 = 500;
    public boolean r0;

    public G_2() {
        HandlerThread thread = new HandlerThread("ExoPlayer:Playback");
        thread.start();
        c0 = thread.getLooper();
        a0 = new k3.y_2(new Handler(c0, this));
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 7) {
            synchronized (this) {
                r0 = true;
                notifyAll();
            }
            c0.quit();
        }
        return true;
    }

    /** Waits until condition holds or timeoutMs passes. */
    public synchronized void f0(A.O_2 condition, long timeoutMs) {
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
