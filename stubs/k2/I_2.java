// Stand-in for ExoPlayer's Format.Builder: the values a Format is built from.
package k2;

import java.util.List;

public final class I_2 {
    public String a;
    public String c;
    public int d;
    public String k;
    public List m;
    public int C = -1;
}
