// Stand-in for the R8-outlined static call the kind-5 WorkStateStore makes; the app reads nothing from it.
package G3;

public final class R4_2 {
    private R4_2() {
    }

    public static void b() {
    }
}
