package executor;

/** Marker of the holders of the app's executors (executor.AppExecutors). */
public interface ExecutorSource {
}
