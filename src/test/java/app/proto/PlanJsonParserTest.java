/*
 * Checks that PlanJsonParser builds a BackupPlanConfig either from JSON text or from a Map. Both
 * paths must return null rather than throw when a required field is missing or the text is not
 * JSON.
 */
package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.backup.BackupPlanConfig;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanJsonParserTest {
    /**
     * A full plan in which weekday is JSON null and leafSha256 is only spaces; the expected config
     * shows that the parser turns the blank value into null.
     */
    private static final String PLAN = "{\"planId\":\"p1\",\"planName\":\"Phone\",\"serverId\":\"s1\","
            + "\"serverUrl\":\"https://nas.local:8443\",\"rootId\":\"r1\",\"accessToken\":\"at\","
            + "\"refreshToken\":\"rt\",\"deviceId\":\"d1\",\"deviceName\":\"Pixel\",\"includeImages\":true,"
            + "\"includeVideos\":false,\"scheduleType\":\"daily\",\"hour\":3,\"minute\":30,\"weekday\":null,"
            + "\"dayOfMonth\":12,\"onceAtMillis\":1700000000000,\"requiresWifi\":true,"
            + "\"requiresCharging\":false,\"rootCaPem\":\"PEM\",\"leafSha256\":\"  \"}";

    @Test
    public void fromJsonReadsEveryField() {
        BackupPlanConfig plan = PlanJsonParser.fromJson(PLAN);
        BackupPlanConfig expected = new BackupPlanConfig("p1", "Phone", "s1", "https://nas.local:8443", "r1", "at", "rt",
                "d1", "Pixel", true, false, "daily", 3, 30, null, 12, 1700000000000L, true, false, "PEM", null);
        assertEquals(expected, plan);
        assertTrue(plan.isRecurring());
    }

    @Test
    public void fromJsonWithoutServerUrlIsNull() {
        // serverUrl is required: removing only that pair makes the result null.
        assertNull(PlanJsonParser.fromJson(PLAN.replace("\"serverUrl\":\"https://nas.local:8443\",", "")));
        assertNull(PlanJsonParser.fromJson("not json"));
    }

    @Test
    public void fromMapTakesIntegerOrNumericTextForOnceAtMillis() {
        Map map = new HashMap();
        for (String key : new String[] {"planId", "serverUrl", "rootId", "accessToken", "refreshToken", "deviceId", "rootCaPem"}) {
            map.put(key, key + "-value");
        }
        map.put("scheduleType", "once");
        map.put("hour", 1);
        // minute is given as text to show that numeric strings are accepted for integer fields.
        map.put("minute", "5");
        map.put("onceAtMillis", 42);
        BackupPlanConfig plan = PlanJsonParser.fromMap(map);
        assertEquals(Long.valueOf(42L), plan.onceAtMillis);
        // planName is missing from the map, so it falls back to the planId value.
        assertEquals("planId-value", plan.planName);
        assertEquals(5, plan.minute);
        assertFalse(plan.isRecurring());
        map.put("onceAtMillis", "1234");
        assertEquals(Long.valueOf(1234L), PlanJsonParser.fromMap(map).onceAtMillis);
        map.remove("hour");
        // Removing hour makes the map invalid, so hour is required while planName is not.
        assertNull(PlanJsonParser.fromMap(map));
    }
}
