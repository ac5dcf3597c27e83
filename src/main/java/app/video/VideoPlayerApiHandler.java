/*
 * Takes one channel message as an argument list, dispatches it to the plugin by the operation
 * number this handler was built with, and wraps the outcome for the Dart side. Each instance
 * serves one channel, so its operation never changes after construction. run casts args.get(0) to
 * the message type its operation expects. onMessage turns any Throwable from that step into the
 * three-string error reply, including a wrong cast, a missing argument or an unknown number.
 */
package app.video;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel$MessageHandler;
import io.flutter.plugin.common.BasicMessageChannel$Reply;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The handler of one AndroidVideoPlayerApi channel: its number picks the operation, as
 * VideoPlayerPlugin.setUpMessageHandlers numbers the channels. The reply is [result], or
 * [error text, exception class, cause and stack trace] when the operation throws.
 */
public final class VideoPlayerApiHandler implements BasicMessageChannel$MessageHandler {

    private final VideoPlayerPlugin api;
    private final int operation;

    public VideoPlayerApiHandler(VideoPlayerPlugin api, int operation) {
        this.api = api;
        this.operation = operation;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel$Reply reply) {
        // A null message casts to null; only operations 0 and 12 read no argument, so the others
        // then throw and answer with an error reply.
        List args = (List) message;
        List<Object> wrapped;
        try {
            wrapped = new ArrayList<>();
            // A void operation still gives a one-element list holding null, so the Dart side sees
            // success.
            wrapped.add(run(args));
        } catch (Throwable exception) {
            // getCause may be null, and string concatenation then prints it as "null".
            wrapped = Arrays.asList(
                exception.toString(),
                exception.getClass().getSimpleName(),
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        }
        reply.reply(wrapped);
    }

    private Object run(List args) {
        switch (operation) {
            case 0:
                api.initialize();
                return null;
            case 1:
                api.setPlaybackSpeed((PlaybackSpeedMessage) args.get(0));
                return null;
            case 2:
                api.play((TextureMessage) args.get(0));
                return null;
            case 3:
                return api.getPosition((TextureMessage) args.get(0));
            case 4:
                api.seekTo((PositionMessage) args.get(0));
                return null;
            case 5:
                api.pause((TextureMessage) args.get(0));
                return null;
            case 6:
                api.setMixWithOthers((MixWithOthersMessage) args.get(0));
                return null;
            case 7:
                return api.createPlayer((CreateMessage) args.get(0));
            case 8:
                api.dispose((TextureMessage) args.get(0));
                return null;
            case 9:
                api.setLooping((LoopingMessage) args.get(0));
                return null;
            case 10:
                api.setVolume((VolumeMessage) args.get(0));
                return null;
            case 11:
                // The plugin's boolean is boxed into the reply; a non-String argument throws
                // ClassCastException and becomes an error reply.
                return api.isCacheSupportedForNetworkMedia((String) args.get(0));
            case 12:
                api.clearCache();
                return null;
            default:
                // Reached only for a number outside 0 to 12; onMessage catches it like any other
                // failure.
                throw new IllegalStateException("No operation " + operation);
        }
    }

}
