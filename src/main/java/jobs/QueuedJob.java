package jobs;

/** A job waiting in a queue; TaskRunnable case 9 lets its scheduler hand out the next one. */
public final class QueuedJob {
    public interface Scheduler {
        void dispatch();
    }

    public final Scheduler scheduler;

    public QueuedJob(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
