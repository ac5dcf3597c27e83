/*
 * Turns a backup plan, given either as JSON text or as a key-value map, into a BackupPlanConfig or
 * null. fromJson copies every known key from the JSON into a map and passes it to fromMap, so both
 * inputs share one set of required-field checks and defaults. fromMap rejects the plan when any
 * required string, the hour or the minute is missing. It fills optional fields with fallbacks or
 * leaves them null.
 */
package app.proto;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.util.Map;

import app.backup.BackupPlanConfig;
import org.json.JSONObject;

/** 备份计划的 JSON 解析。 */
public abstract class PlanJsonParser {
  /**
   * Any exception, including malformed JSON, gives null. Absent string keys come back from
   * optString as "", which fromMap reads as absent. Absent ints become 0 and absent booleans
   * false.
   */
  public static BackupPlanConfig fromJson(String json) {
    try {
      // Malformed text throws JSONException here, and the catch turns it into null.
      JSONObject plan = new JSONObject(json);
      // isNull is true both for a missing key and for an explicit JSON null, so weekday,
      // dayOfMonth and onceAtMillis then become null. A present but non-numeric value becomes 0
      // through optInt or optLong. A blank leafSha256 is stored as null, and hour and minute
      // always enter the map as ints, 0 when absent.
      return fromMap(
          MapsKt.mapOf(
              new Pair[] {
                new Pair("planId", plan.optString("planId")),
                new Pair("planName", plan.optString("planName")),
                new Pair("serverId", plan.optString("serverId")),
                new Pair("serverUrl", plan.optString("serverUrl")),
                new Pair("rootId", plan.optString("rootId")),
                new Pair("accessToken", plan.optString("accessToken")),
                new Pair("refreshToken", plan.optString("refreshToken")),
                new Pair("deviceId", plan.optString("deviceId")),
                new Pair("deviceName", plan.optString("deviceName")),
                new Pair("includeImages", plan.optBoolean("includeImages")),
                new Pair("includeVideos", plan.optBoolean("includeVideos")),
                new Pair("scheduleType", plan.optString("scheduleType")),
                new Pair("hour", plan.optInt("hour")),
                new Pair("minute", plan.optInt("minute")),
                new Pair("weekday", plan.isNull("weekday") ? null : plan.optInt("weekday")),
                new Pair("dayOfMonth", plan.isNull("dayOfMonth") ? null : plan.optInt("dayOfMonth")),
                new Pair("onceAtMillis", plan.isNull("onceAtMillis") ? null : plan.optLong("onceAtMillis")),
                new Pair("requiresWifi", plan.optBoolean("requiresWifi")),
                new Pair("requiresCharging", plan.optBoolean("requiresCharging")),
                new Pair("rootCaPem", plan.optString("rootCaPem")),
                new Pair(
                    "leafSha256",
                    StringsKt.isBlank(plan.optString("leafSha256")) ? null : plan.optString("leafSha256"))
              }));
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * 从字符串键值映射解析 [BackupPlanConfig]。缺少关键字段返回 null。
   */
  public static BackupPlanConfig fromMap(Map map) {
    // Required fields are checked in this order, and the first missing one returns null at once;
    // MapFields decides what counts as missing.
    String planId = MapFields.getString("planId", map);
    if (planId == null) return null;
    String serverUrl = MapFields.getString("serverUrl", map);
    if (serverUrl == null) return null;
    String rootId = MapFields.getString("rootId", map);
    if (rootId == null) return null;
    String accessToken = MapFields.getString("accessToken", map);
    if (accessToken == null) return null;
    String refreshToken = MapFields.getString("refreshToken", map);
    if (refreshToken == null) return null;
    String deviceId = MapFields.getString("deviceId", map);
    if (deviceId == null) return null;
    String rootCaPem = MapFields.getString("rootCaPem", map);
    if (rootCaPem == null) return null;
    String scheduleType = MapFields.getString("scheduleType", map);
    if (scheduleType == null) return null;
    int hour;
    {
      Integer v = MapFields.getInt("hour", map);
      if (v == null) return null;
      // The value is unboxed only after the null check, so a missing hour or minute gives null
      // instead of throwing.
      hour = v;
    }
    int minute;
    {
      Integer v = MapFields.getInt("minute", map);
      if (v == null) return null;
      minute = v;
    }
    // Accepts Long, Integer, any other Number or a numeric string.
    Object onceAtMillis = map.get("onceAtMillis");

    // planName falls back to planId, serverId to an empty string and deviceName to a fixed default
    // label; weekday, dayOfMonth and leafSha256 may stay null. For onceAtMillis, a Double of
    // 1.7E12 becomes 1700000000000 and 12.9 becomes 12 through longValue. The string "12345" gives
    // 12345, while "12a", a Boolean or a missing key give null.
    return new BackupPlanConfig(
        planId,
        MapFields.getString("planName", map) != null ? MapFields.getString("planName", map) : planId,
        MapFields.getString("serverId", map) != null ? MapFields.getString("serverId", map) : "",
        serverUrl,
        rootId,
        accessToken,
        refreshToken,
        deviceId,
        MapFields.getString("deviceName", map) != null
            ? MapFields.getString("deviceName", map)
            : "\u94e5\u68d2\u6587\u4ef6",
        MapFields.getBoolean("includeImages", map),
        MapFields.getBoolean("includeVideos", map),
        scheduleType,
        hour,
        minute,
        MapFields.getInt("weekday", map),
        MapFields.getInt("dayOfMonth", map),
        onceAtMillis instanceof Long
            ? (Long) onceAtMillis
            : onceAtMillis instanceof Integer
                ? Long.valueOf(((Number) onceAtMillis).intValue())
                : onceAtMillis instanceof Number
                    ? Long.valueOf(((Number) onceAtMillis).longValue())
                    : onceAtMillis instanceof String
                        ? StringsKt.toLongOrNull((String) onceAtMillis)
                        : null,
        MapFields.getBoolean("requiresWifi", map),
        MapFields.getBoolean("requiresCharging", map),
        rootCaPem,
        MapFields.getString("leafSha256", map));
  }
}
