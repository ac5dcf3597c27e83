/*
 * Carries one player's speed as the list [textureId, speed]; speed is read as a Double.
 */
package app.video;

import java.util.Arrays;
import java.util.List;

/** A player's playback speed, 1 for normal. */
public final class PlaybackSpeedMessage {

    public Long textureId;
    public Double speed;

    public List<Object> toList() {
        return Arrays.asList(textureId, speed);
    }

    public static PlaybackSpeedMessage fromList(List list) {
        PlaybackSpeedMessage message = new PlaybackSpeedMessage();
        // The id is widened with toLong because small ids arrive as Integers, while speed is cast
        // directly.
        message.textureId = PigeonCodec.toLong(list.get(0));
        message.speed = (Double) list.get(1);
        return message;
    }

}
