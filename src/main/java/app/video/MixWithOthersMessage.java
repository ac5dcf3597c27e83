/*
 * Carries the audio-mixing flag as a one-element list; the flag may be null.
 */
package app.video;

import java.util.Arrays;
import java.util.List;

/** Whether players made from now on mix their audio with other apps' instead of taking audio focus. */
public final class MixWithOthersMessage {

    public Boolean mixWithOthers;

    public List<Object> toList() {
        return Arrays.asList(mixWithOthers);
    }

    public static MixWithOthersMessage fromList(List list) {
        MixWithOthersMessage message = new MixWithOthersMessage();
        // Index 0 is the only field; fromList and toList must stay at one element.
        message.mixWithOthers = (Boolean) list.get(0);
        return message;
    }

}
