// Stand-in for Flutter's EventChannel.EventSink: a event, b error event, c end of stream.
package Z4;

public interface h_2 {
    void a(Object event);

    void b(String code, String message, Object details);

    void c();
}
