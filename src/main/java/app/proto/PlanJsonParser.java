package app.proto;

import java.util.Map;

import app.backup.BackupPlanConfig;
import org.json.JSONObject;

/** 备份计划的 JSON 解析。 */
public abstract class PlanJsonParser {
  /**
   * Any exception, including malformed JSON, gives null. Absent string keys come back from
   * optString as "", which passes fromMap's null checks. Absent ints become 0 and absent booleans
   * false.
   */
  public static BackupPlanConfig fromJson(String json) {
    try {
      JSONObject obj = new JSONObject(json);
      return fromMap(
          k5.t_2.c(
              new j5.c_2[] {
                new j5.c_2("planId", obj.optString("planId")),
                new j5.c_2("planName", obj.optString("planName")),
                new j5.c_2("serverId", obj.optString("serverId")),
                new j5.c_2("serverUrl", obj.optString("serverUrl")),
                new j5.c_2("rootId", obj.optString("rootId")),
                new j5.c_2("accessToken", obj.optString("accessToken")),
                new j5.c_2("refreshToken", obj.optString("refreshToken")),
                new j5.c_2("deviceId", obj.optString("deviceId")),
                new j5.c_2("deviceName", obj.optString("deviceName")),
                new j5.c_2("includeImages", obj.optBoolean("includeImages")),
                new j5.c_2("includeVideos", obj.optBoolean("includeVideos")),
                new j5.c_2("scheduleType", obj.optString("scheduleType")),
                new j5.c_2("hour", obj.optInt("hour")),
                new j5.c_2("minute", obj.optInt("minute")),
                new j5.c_2("weekday", obj.isNull("weekday") ? null : obj.optInt("weekday")),
                new j5.c_2("dayOfMonth", obj.isNull("dayOfMonth") ? null : obj.optInt("dayOfMonth")),
                new j5.c_2("onceAtMillis", obj.isNull("onceAtMillis") ? null : obj.optLong("onceAtMillis")),
                new j5.c_2("requiresWifi", obj.optBoolean("requiresWifi")),
                new j5.c_2("requiresCharging", obj.optBoolean("requiresCharging")),
                new j5.c_2("rootCaPem", obj.optString("rootCaPem")),
                new j5.c_2(
                    "leafSha256",
                    C5.h_2.t(obj.optString("leafSha256")) ? null : obj.optString("leafSha256"))
              }));
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * 从字符串键值映射解析 [BackupPlanConfig]。缺少关键字段返回 null。
   */
  public static BackupPlanConfig fromMap(Map map) {
    // Returns null at the first absent required field. planName falls back to planId, serverId to
    // "" and deviceName to a fixed default.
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

    // For onceAtMillis, an Integer 5 becomes 5L. Any other type, or an absent key, gives null.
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
                        ? C5.o_2.l((String) onceAtMillis)
                        : null,
        MapFields.getBoolean("requiresWifi", map),
        MapFields.getBoolean("requiresCharging", map),
        rootCaPem,
        MapFields.getString("leafSha256", map));
  }
}
