// Stand-in for ExoPlayer's DefaultDataSource.Factory: reads local, asset and content URIs itself, the rest through upstream.
package e1;

import android.content.Context;

public final class r_2 implements i3.l_2 {
    public final Context context;
    public final Object upstream;

    public r_2(Context context, Object upstreamFactory) {
        this.context = context;
        this.upstream = upstreamFactory;
    }
}
