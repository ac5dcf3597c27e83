// Stand-in for androidx's RecyclerView: only named as the view a prefetch task belongs to.
package androidx.recyclerview.widget;

public class RecyclerView {
}
