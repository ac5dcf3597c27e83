/*
 * Carries the looping flag for one player as the two-element list [textureId, isLooping].
 */
package app.video;

import java.util.Arrays;
import java.util.List;

/** Whether a player starts over at the end. */
public final class LoopingMessage {

    public Long textureId;
    public Boolean isLooping;

    public List<Object> toList() {
        return Arrays.asList(textureId, isLooping);
    }

    public static LoopingMessage fromList(List list) {
        LoopingMessage message = new LoopingMessage();
        // The texture id goes through toLong, because a small id arrives as an Integer.
        message.textureId = PigeonCodec.toLong(list.get(0));
        message.isLooping = (Boolean) list.get(1);
        return message;
    }

}
