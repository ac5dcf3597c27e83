// Stand-in for Guava's FutureCallback: e on success, C on failure.
package D;

public interface c_2 {
    void C(Throwable t);

    void e(Object result);
}
