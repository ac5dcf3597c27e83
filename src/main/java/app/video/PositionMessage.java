/*
 * Carries one player's position as the list [textureId, position], in milliseconds.
 */
package app.video;

import java.util.Arrays;
import java.util.List;

/** A player's position in milliseconds. */
public final class PositionMessage {

    public Long textureId;
    public Long position;

    public List<Object> toList() {
        return Arrays.asList(textureId, position);
    }

    public static PositionMessage fromList(List list) {
        PositionMessage message = new PositionMessage();
        message.textureId = PigeonCodec.toLong(list.get(0));
        // Both fields go through toLong; for example, an Integer 1500 becomes 1500L.
        message.position = PigeonCodec.toLong(list.get(1));
        return message;
    }

}
