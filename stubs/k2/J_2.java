// Stand-in for ExoPlayer's Format: id, language, selection flags, mime type, initialization data, accessibility channel.
package k2;

import java.util.List;

public final class J_2 {
    public final String T;
    public final String V;
    public final int W;
    public final String e0;
    public final List g0;
    public final int w0;

    public J_2(I_2 builder) {
        this.T = builder.a;
        this.V = builder.c;
        this.W = builder.d;
        this.e0 = builder.k;
        this.g0 = builder.m;
        this.w0 = builder.C;
    }
}
