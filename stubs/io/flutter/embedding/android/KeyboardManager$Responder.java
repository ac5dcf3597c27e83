// Stand-in for Flutter's KeyboardManager.Responder: a handler of key events.
package io.flutter.embedding.android;

/**
 * No handleEvent method, unlike Flutter's.
 */
public interface KeyboardManager$Responder {
}
