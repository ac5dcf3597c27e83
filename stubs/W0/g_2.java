// Stand-in for WorkManager's Scheduler: a is cancel(workSpecId).
package W0;

public interface g_2 {
    void a(String workSpecId);
}
