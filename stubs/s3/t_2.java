// Stand-in for the R8-outlined null-safe equals of the libraries the app was built with.
package s3;

import java.util.Objects;

public final class t_2 {
    private t_2() {
    }

    public static boolean h(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
