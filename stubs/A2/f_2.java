// Stand-in for ExoPlayer's DefaultHttpDataSource.Factory (an R8-merged kind 1): user agent, redirects, headers.
package A2;

public final class f_2 implements i3.l_2 {
    public final int kind;
    public boolean V;
    /** The request properties (an e1.c_2). */
    public final Object W = new e1.c_2();
    public String X;

    public f_2(int kind) {
        this.kind = kind;
    }
}
