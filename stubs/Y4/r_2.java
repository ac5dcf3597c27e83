// Stand-in for Flutter's MethodChannel.Result: a success, b error, c not implemented.
package Y4;

public interface r_2 {
    void a(Object result);

    void b(String code, String message, Object details);

    void c();
}
