package app.video;

import java.util.Arrays;
import java.util.List;

/** A player's playback speed, 1 for normal. */
public final class SpeedMessage {

    public Long textureId;
    public Double speed;

    public List<Object> toList() {
        return Arrays.asList(textureId, speed);
    }

    public static SpeedMessage fromList(List list) {
        SpeedMessage message = new SpeedMessage();
        message.textureId = PigeonCodec.toLong(list.get(0));
        message.speed = (Double) list.get(1);
        return message;
    }

}
