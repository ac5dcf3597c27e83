// Stand-in for WorkManagerImpl: its work database, schedulers and processor.
package androidx.work.impl;

import java.util.List;

public final class WorkManagerImpl {
    public final WorkDatabase mWorkDatabase;
    public final List<Scheduler> mSchedulers;
    public final Processor mProcessor;

    /**
     * The library's constructor also takes context, configuration, executor.
     */
    public WorkManagerImpl(WorkDatabase database, List<Scheduler> schedulers, Processor processor) {
        this.mWorkDatabase = database;
        this.mSchedulers = schedulers;
        this.mProcessor = processor;
    }
}
