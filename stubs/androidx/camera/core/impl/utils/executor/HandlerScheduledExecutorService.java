// Stand-in for CameraX's HandlerScheduledExecutorService as its main-thread executor: runs what it is given on the
// main looper.
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class HandlerScheduledExecutorService implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
