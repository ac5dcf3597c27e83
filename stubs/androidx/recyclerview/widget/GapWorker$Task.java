// Stand-in for RecyclerView's GapWorker.Task, a prefetch task: immediate, view velocity, distance, view.
package androidx.recyclerview.widget;

public final class GapWorker$Task {
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
    public RecyclerView view;
}
