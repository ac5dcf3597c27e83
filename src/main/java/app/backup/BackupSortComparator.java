package app.backup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

/**
 * kind picks the element type. 0 compares BackupPlanConfig, 1 compares BackupWorkerRunState, and
 * any other value compares y0.g_2. Sorting the wrong type throws ClassCastException.
 */
public final class BackupSortComparator implements Comparator {
    public final int kind;

    public BackupSortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    String planId = ((BackupPlanConfig) obj).planId;
                    String otherPlanId = ((BackupPlanConfig) obj2).planId;
                    // Two identical references give 0. A null planId on only one side throws.
                    return planId == otherPlanId ? 0 : ((Comparable) planId).compareTo((Object) otherPlanId);
                }
            case 1:
                {
                    // Newest run first: compares in reverse order of start time.
                    Long startedAt = ((BackupWorkerRunState) obj2).startedAtMillis;
                    Long otherStartedAt = ((BackupWorkerRunState) obj).startedAtMillis;
                    return startedAt == otherStartedAt ? 0 : ((Comparable) startedAt).compareTo((Object) otherStartedAt);
                }
            default:
                y0.g_2 first = (y0.g_2) obj;
                y0.g_2 second = (y0.g_2) obj2;
                // Order for y0.g_2: entries with a non-null d come first, then entries whose a is
                // true, then larger b first, then smaller c first. For example, b values 5 and 3
                // give 3 - 5 = -2, so 5 sorts first.
                RecyclerView view = first.d;
                if ((view == null) != (second.d == null)) {
                    return view == null ? 1 : -1;
                }
                if (first.a != second.a) {
                    return first.a ? -1 : 1;
                }
                int i = second.b - first.b;
                return i != 0 ? i : first.c - second.c;
        }
    }
}
