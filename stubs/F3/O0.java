// Stand-in for CameraX's CameraXExecutors: hands out the main-thread executor.
package F3;

public final class O0 {
    private static final C.e_2 MAIN = new C.e_2();

    private O0() {
    }

    public static C.e_2 d() {
        return MAIN;
    }
}
