/*
 * Names a player by a one-element list holding its texture id.
 */
package app.video;

import java.util.Arrays;
import java.util.List;

/** Names a player by its texture id. */
public final class TextureMessage {

    public Long textureId;

    public List<Object> toList() {
        return Arrays.asList(textureId);
    }

    public static TextureMessage fromList(List list) {
        TextureMessage message = new TextureMessage();
        // Widened with toLong, because a small id arrives as an Integer.
        message.textureId = PigeonCodec.toLong(list.get(0));
        return message;
    }

}
