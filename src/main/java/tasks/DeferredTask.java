package tasks;

/** A piece of work handed to another thread; TaskRunnable case 8 runs it there. */
public final class DeferredTask {
    public interface Worker {
        void process();
    }

    public final Worker worker;

    public DeferredTask(Worker worker) {
        this.worker = worker;
    }
}
