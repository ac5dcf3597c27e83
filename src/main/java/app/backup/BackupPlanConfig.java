/*
 * Immutable value describing one backup plan: the target server, URL and root, the tokens and
 * device identity it uses, which media kinds to include, a schedule (type, hour, minute, optional
 * weekday, day of month or one-time instant), device conditions, and a PEM string with an optional
 * SHA-256 string. Every field is public and final. equals, hashCode and toString each cover all
 * twenty-one fields in declaration order, so two configs match as map keys or set entries only
 * when every field matches. isRecurring is the one derived value, read from scheduleType.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;

public final class BackupPlanConfig {
    public final String planId;
    public final String planName;
    public final String serverId;
    public final String serverUrl;
    public final String rootId;
    public final String accessToken;
    public final String refreshToken;
    public final String deviceId;
    public final String deviceName;
    public final boolean includeImages;
    public final boolean includeVideos;
    public final String scheduleType;
    public final int hour;
    public final int minute;
    /**
     * The three boxed schedule fields may be null. equals compares them with the null-safe
     * Intrinsics.areEqual and hashCode counts a null as 0, whereas hour and minute are plain ints
     * that always take part.
     */
    public final Integer weekday;
    public final Integer dayOfMonth;
    public final Long onceAtMillis;
    public final boolean requiresWifi;
    public final boolean requiresCharging;
    /**
     * hashCode calls rootCaPem.hashCode() directly, as it does for every String field except
     * leafSha256, so a null in any of those makes hashCode throw NullPointerException; leafSha256
     * alone may be null without breaking hashing.
     */
    public final String rootCaPem;
    public final String leafSha256;

    /**
     * Stores every argument as given with no null or range checks, so for example an hour of 25 or
     * a null scheduleType is accepted here and only shows up later, such as in hashCode.
     */
    public BackupPlanConfig(String planId, String planName, String serverId, String serverUrl, String rootId, String accessToken, String refreshToken, String deviceId, String deviceName, boolean includeImages, boolean includeVideos, String scheduleType, int hour, int minute, Integer weekday, Integer dayOfMonth, Long onceAtMillis, boolean requiresWifi, boolean requiresCharging, String rootCaPem, String leafSha256) {
        this.planId = planId;
        this.planName = planName;
        this.serverId = serverId;
        this.serverUrl = serverUrl;
        this.rootId = rootId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.includeImages = includeImages;
        this.includeVideos = includeVideos;
        this.scheduleType = scheduleType;
        this.hour = hour;
        this.minute = minute;
        this.weekday = weekday;
        this.dayOfMonth = dayOfMonth;
        this.onceAtMillis = onceAtMillis;
        this.requiresWifi = requiresWifi;
        this.requiresCharging = requiresCharging;
        this.rootCaPem = rootCaPem;
        this.leafSha256 = leafSha256;
    }

    public final String getPlanId() {
        return this.planId;
    }

    /**
     * Returns false only when Intrinsics.areEqual matches scheduleType against "once". Every other
     * schedule type counts as recurring.
     */
    public final boolean isRecurring() {
        return !Intrinsics.areEqual(this.scheduleType, "once");
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true below. Otherwise other must be a BackupPlanConfig and all fields
        // must match: object fields are compared through the null-safe Intrinsics.areEqual and
        // primitives by ==. The && chain stops at the first field that differs.
        if (this != other) {
            return (other instanceof BackupPlanConfig) && Intrinsics.areEqual(this.planId, ((BackupPlanConfig) other).planId) && Intrinsics.areEqual(this.planName, ((BackupPlanConfig) other).planName) && Intrinsics.areEqual(this.serverId, ((BackupPlanConfig) other).serverId) && Intrinsics.areEqual(this.serverUrl, ((BackupPlanConfig) other).serverUrl) && Intrinsics.areEqual(this.rootId, ((BackupPlanConfig) other).rootId) && Intrinsics.areEqual(this.accessToken, ((BackupPlanConfig) other).accessToken) && Intrinsics.areEqual(this.refreshToken, ((BackupPlanConfig) other).refreshToken) && Intrinsics.areEqual(this.deviceId, ((BackupPlanConfig) other).deviceId) && Intrinsics.areEqual(this.deviceName, ((BackupPlanConfig) other).deviceName) && this.includeImages == ((BackupPlanConfig) other).includeImages && this.includeVideos == ((BackupPlanConfig) other).includeVideos && Intrinsics.areEqual(this.scheduleType, ((BackupPlanConfig) other).scheduleType) && this.hour == ((BackupPlanConfig) other).hour && this.minute == ((BackupPlanConfig) other).minute && Intrinsics.areEqual(this.weekday, ((BackupPlanConfig) other).weekday) && Intrinsics.areEqual(this.dayOfMonth, ((BackupPlanConfig) other).dayOfMonth) && Intrinsics.areEqual(this.onceAtMillis, ((BackupPlanConfig) other).onceAtMillis) && this.requiresWifi == ((BackupPlanConfig) other).requiresWifi && this.requiresCharging == ((BackupPlanConfig) other).requiresCharging && Intrinsics.areEqual(this.rootCaPem, ((BackupPlanConfig) other).rootCaPem) && Intrinsics.areEqual(this.leafSha256, ((BackupPlanConfig) other).leafSha256);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with the usual 31 multiplier: the running value is
        // multiplied by 31 before the next field is added, so for two fields with hashes 2 and 3
        // the result is 2*31+3 = 65. int arithmetic wraps silently on overflow, and booleans use
        // Boolean.hashCode (1231 for true, 1237 for false).
        int hashThroughMinute = ((((((((((((((((((((((((((this.planId.hashCode() * 31) + this.planName.hashCode()) * 31) + this.serverId.hashCode()) * 31) + this.serverUrl.hashCode()) * 31) + this.rootId.hashCode()) * 31) + this.accessToken.hashCode()) * 31) + this.refreshToken.hashCode()) * 31) + this.deviceId.hashCode()) * 31) + this.deviceName.hashCode()) * 31) + Boolean.hashCode(this.includeImages)) * 31) + Boolean.hashCode(this.includeVideos)) * 31) + this.scheduleType.hashCode()) * 31) + Integer.hashCode(this.hour)) * 31) + Integer.hashCode(this.minute)) * 31;
        Integer weekday = this.weekday;
        int hashThroughWeekday = (hashThroughMinute + (weekday == null ? 0 : weekday.hashCode())) * 31;
        Integer dayOfMonth = this.dayOfMonth;
        int hashThroughDayOfMonth = (hashThroughWeekday + (dayOfMonth == null ? 0 : dayOfMonth.hashCode())) * 31;
        Long onceAtMillis = this.onceAtMillis;
        // The nullable onceAtMillis and leafSha256 add 0 when null, which keeps hashing consistent
        // with equals, where two nulls count as equal.
        return ((((((((hashThroughDayOfMonth + (onceAtMillis == null ? 0 : onceAtMillis.hashCode())) * 31) + Boolean.hashCode(this.requiresWifi)) * 31) + Boolean.hashCode(this.requiresCharging)) * 31) + this.rootCaPem.hashCode()) * 31) + (this.leafSha256 == null ? 0 : this.leafSha256.hashCode());
    }

    @Override
    public final String toString() {
        // Names every field in declaration order, in the form BackupPlanConfig(field=value, ...).
        return "BackupPlanConfig(planId=" + this.planId + ", planName=" + this.planName + ", serverId=" + this.serverId + ", serverUrl=" + this.serverUrl + ", rootId=" + this.rootId + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", deviceId=" + this.deviceId + ", deviceName=" + this.deviceName + ", includeImages=" + this.includeImages + ", includeVideos=" + this.includeVideos + ", scheduleType=" + this.scheduleType + ", hour=" + this.hour + ", minute=" + this.minute + ", weekday=" + this.weekday + ", dayOfMonth=" + this.dayOfMonth + ", onceAtMillis=" + this.onceAtMillis + ", requiresWifi=" + this.requiresWifi + ", requiresCharging=" + this.requiresCharging + ", rootCaPem=" + this.rootCaPem + ", leafSha256=" + this.leafSha256 + ")";
    }
}
