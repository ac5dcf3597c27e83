// Stand-in for CameraX's main-thread executor: runs what it is given on the main looper.
package C;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
