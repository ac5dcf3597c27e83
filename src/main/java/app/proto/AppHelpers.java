/*
 * Static helpers for a backup flow: a charging check read from the sticky battery broadcast, a
 * classifier that decides from an exception's message whether a failure is worth retrying, and a
 * check that turns a caller-supplied flag into a CancellationException. The helpers share no
 * state.
 */
package app.proto;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import regex.MatcherMatchResult;

public abstract class AppHelpers {
    public static final boolean isCharging(Context context) {
        // Registering a null receiver only returns the last sticky battery broadcast and
        // subscribes to nothing, so nothing needs unregistering; a null result leaves status at -1
        // and the method returns false.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int status = -1;
        if (batteryStatus != null) {
            status = batteryStatus.getIntExtra("status", -1);
        }
        // 2 = charging, 5 = full
        return status == 2 || status == 5;
    }

    public static final boolean isRetryableError(Exception e) {
        String message = e.getMessage();
        if (message == null) {
            message = "";
        }
        // Only the first "HTTP", whitespace and three digits is read; for "HTTP 503 Service
        // Unavailable" group 1 is "503", which is neither 408/429 nor 4xx, so the decision falls
        // through to the message checks.
        Matcher matcher = Pattern.compile("HTTP\\s+(\\d{3})").matcher(message);
        Integer status = null;
        MatcherMatchResult matchResult = matcher.find(0) ? new MatcherMatchResult(matcher, message) : null;
        if (matchResult != null) {
            String statusCode = CollectionsKt.getOrNull(matchResult.getGroupValues(), 1);
            if (statusCode != null) {
                status = StringsKt.toIntOrNull(statusCode);
            }
        }
        // With no code, or a code outside 400-499, the result rests only on the fragments below:
        // any listed fragment means not retryable, otherwise retryable; a null message becomes
        // empty and so counts as retryable.
        if (status != null) {
            // Timeouts and rate limits are retried, other client errors are not.
            int code = status.intValue();
            if (code == 408 || code == 429) {
                return true;
            }
            if (400 <= code && code < 500) {
                return false;
            }
        }
        if (StringsKt.contains(message, "无法读取媒体内容", false)) {
            return false;
        }
        if (StringsKt.contains(message, "缺少服务端根证书", false)) {
            return false;
        }
        if (StringsKt.contains(message, "缺少 X509TrustManager", false)) {
            return false;
        }
        return !StringsKt.contains(message, "服务端未返回 accessToken", false);
    }

    /**
     * The supplier must return a Boolean; it is invoked once per call, so callers poll it between
     * steps.
     */
    public static final void checkCancelled(Function0 isCancelled) {
        if (((Boolean) isCancelled.invoke()).booleanValue()) {
            throw new CancellationException("Backup cancelled by user");
        }
    }
}
