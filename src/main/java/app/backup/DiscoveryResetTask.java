/*
 * Runnable posted to the activity's handler that clears the resolving flag and then asks the
 * activity to resolve its next queued service; both action values run the same steps.
 */
package app.backup;

import com.belsalor.nasclient.MainActivity;

public final class DiscoveryResetTask implements Runnable {
    public final int action;
    public final MainActivity activity;

    public DiscoveryResetTask(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        // NsdResolveListener posts this with action 1 once a service has used up its resolve
        // attempts.
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                mainActivity.resolving = false;
                mainActivity.resolveNextService();
                break;
            default:
                MainActivity activity = this.activity;
                activity.resolving = false;
                activity.resolveNextService();
                break;
        }
    }
}
