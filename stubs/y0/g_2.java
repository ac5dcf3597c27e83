// Stand-in for RecyclerView's GapWorker.Task, a prefetch task: immediate, view velocity, distance, view.
package y0;

import androidx.recyclerview.widget.RecyclerView;

public final class g_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
