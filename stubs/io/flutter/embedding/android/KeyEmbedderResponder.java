// Stand-in for Flutter's KeyEmbedderResponder: keeps the pressed keys (physical to logical).
package io.flutter.embedding.android;

import java.util.HashMap;

/**
 * Handles no key events, unlike Flutter's.
 */
public final class KeyEmbedderResponder implements KeyboardManager$Responder {
    /** Pressed keys: physical key to logical key. */
    public final HashMap pressingRecords = new HashMap();
}
