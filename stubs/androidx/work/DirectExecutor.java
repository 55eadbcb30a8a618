package androidx.work;

// Stands in for androidx.work.DirectExecutor (public from WorkManager 2.9; the 2.8 served here keeps
// it package-private): runs each task at once on the calling thread. Used by the analytics
// batcher's advertising-id read (com.alvarel.caterpillar.analytics.InitHelper.kt).

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
