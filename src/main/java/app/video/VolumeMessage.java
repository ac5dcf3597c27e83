/*
 * Converts a volume setting to and from the two-element channel list, texture id first. fromList
 * passes the id through PigeonCodec.toLong but casts the volume directly.
 */
package app.video;

import java.util.Arrays;
import java.util.List;

/** A player's volume, 0 to 1. */
public final class VolumeMessage {

    public Long textureId;
    public Double volume;

    public List<Object> toList() {
        return Arrays.asList(textureId, volume);
    }

    public static VolumeMessage fromList(List list) {
        VolumeMessage message = new VolumeMessage();
        message.textureId = PigeonCodec.toLong(list.get(0));
        message.volume = (Double) list.get(1);
        return message;
    }

}
