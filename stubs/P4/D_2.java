// Stand-in for Flutter's KeyboardManager.Responder: a handler of key events.
package P4;

public interface D_2 {
}
