/*
 * Broadcast receiver that reads a "planId" extra, trims it, and, when the result is non-empty,
 * logs the request and asks a BackupController built on the application context to stop that
 * plan's backup.
 */
package com.belsalor.nasclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.backup2.BackupController;
import app.text.TextHelpers;

public final class BackupStopReceiver extends BroadcastReceiver {
    public static final int REQUEST_NONE;

    static {
        REQUEST_NONE = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String rawPlanId = intent.getStringExtra("planId");
        String planId;
        if (rawPlanId != null) {
            planId = TextHelpers.trim(rawPlanId).toString();
        } else {
            planId = null;
        }
        // A missing extra becomes the empty string, so missing, empty and whitespace-only ids all
        // reach the early return below.
        if (planId == null) {
            planId = "";
        }
        if (planId.length() == 0) {
            return;
        }
        Log.i("BackupStopReceiver", "Stop backup requested from notification for planId=" + planId);
        new BackupController(context.getApplicationContext(), null, 14).stopBackup(planId);
    }
}
