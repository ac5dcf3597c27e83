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

    public BackupSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                {
                    String planId = ((BackupPlanConfig) o1).planId;
                    String otherPlanId = ((BackupPlanConfig) o2).planId;
                    // Two identical references give 0. A null planId on only one side throws.
                    return planId == otherPlanId ? 0 : ((Comparable) planId).compareTo(otherPlanId);
                }
            case 1:
                {
                    // Newest run first: compares in reverse order of start time.
                    Long startedAt = ((BackupWorkerRunState) o2).startedAtMillis;
                    Long otherStartedAt = ((BackupWorkerRunState) o1).startedAtMillis;
                    return startedAt == otherStartedAt ? 0 : ((Comparable) startedAt).compareTo(otherStartedAt);
                }
            default:
                GapWorker$Task first = (GapWorker$Task) o1;
                GapWorker$Task second = (GapWorker$Task) o2;
                // Order for GapWorker.Task: entries with a non-null view come first, then entries
                // whose immediate is true, then larger viewVelocity first, then smaller
                // distanceToItem first. For example, viewVelocity values 5 and 3 give 3 - 5 = -2,
                // so 5 sorts first.
                RecyclerView view = first.view;
                if ((view == null) != (second.view == null)) {
                    return view == null ? 1 : -1;
                }
                if (first.immediate != second.immediate) {
                    return first.immediate ? -1 : 1;
                }
                int velocityOrder = second.viewVelocity - first.viewVelocity;
                return velocityOrder != 0 ? velocityOrder : first.distanceToItem - second.distanceToItem;
        }
    }
}
