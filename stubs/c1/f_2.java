// Stand-in for an R8-merged CameraX Runnable: kind 10 tells an error listener of its session config.
package c1;

import A.L0_2;
import A.P0_2;

public final class f_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public f_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((L0_2) a).a((P0_2) b);
        }
    }
}
