// Stand-in for the R8-outlined null-safe equals of the collection library.
package F3;

import java.util.Objects;

public final class c1_2 {
    private c1_2() {
    }

    public static boolean a(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
