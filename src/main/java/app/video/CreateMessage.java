/*
 * Carries a create request between Dart and Java as a seven-element list. toList writes the fields
 * in a fixed order, and fromList reads them back from the same indices. The two cache sizes are
 * widened through PigeonCodec.toLong.
 */
package app.video;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * What a new player plays: an asset (of packageName's package, or the app's), or else a uri with
 * its HTTP headers. formatHint is "dash", "ss", "hls" or "other" (null: from the uri); both cache
 * sizes, in bytes, turn the cache on for network media.
 */
public final class CreateMessage {

    public String asset;
    public String uri;
    public String packageName;
    public String formatHint;
    public Map headers;
    public Long maxCacheSize;
    public Long maxFileSize;

    public List<Object> toList() {
        // This index order is the wire order: asset at 0 through maxFileSize at 6, matched one for
        // one by fromList.
        return Arrays.asList(asset, uri, packageName, formatHint, headers, maxCacheSize, maxFileSize);
    }

    public static CreateMessage fromList(List list) {
        CreateMessage message = new CreateMessage();
        message.asset = (String) list.get(0);
        message.uri = (String) list.get(1);
        message.packageName = (String) list.get(2);
        message.formatHint = (String) list.get(3);
        message.headers = (Map) list.get(4);
        // A small size arrives as an Integer, so a direct cast to Long would throw; toLong widens
        // it instead.
        message.maxCacheSize = PigeonCodec.toLong(list.get(5));
        message.maxFileSize = PigeonCodec.toLong(list.get(6));
        return message;
    }

}
