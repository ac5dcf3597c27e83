package app.proto;

import F3.q0_2;
import F3.t0_2;

public final class DefaultTypeRegistry3 implements j4.d {
    public static final DefaultTypeRegistry3 INSTANCE = new DefaultTypeRegistry3();

    static {
        A.j_2.y(A.j_2.r(ConfigAnnotation.class, new q0_2(1, t0_2.DEFAULT)));
        A.j_2.y(A.j_2.r(ConfigAnnotation.class, new q0_2(2, t0_2.DEFAULT)));
        A.j_2.y(A.j_2.r(ConfigAnnotation.class, new q0_2(3, t0_2.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object context) {
        throw u.e0_2.a(obj);
    }
}
