package app.backup;

import androidx.recyclerview.widget.GapWorker$Task;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

/**
 * kind picks the element type. 0 compares BackupPlanConfig, 1 compares BackupWorkerRunState, and
 * any other value compares GapWorker.Task. Sorting the wrong type throws ClassCastException.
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
                GapWorker$Task first = (GapWorker$Task) obj;
                GapWorker$Task second = (GapWorker$Task) obj2;
                // Order for GapWorker.Task: entries with a non-null view come first, then entries whose immediate is
                // true, then larger viewVelocity first, then smaller distanceToItem first. For example, viewVelocity values 5 and 3
                // give 3 - 5 = -2, so 5 sorts first.
                RecyclerView view = first.view;
                if ((view == null) != (second.view == null)) {
                    return view == null ? 1 : -1;
                }
                if (first.immediate != second.immediate) {
                    return first.immediate ? -1 : 1;
                }
                int i = second.viewVelocity - first.viewVelocity;
                return i != 0 ? i : first.distanceToItem - second.distanceToItem;
        }
    }
}
