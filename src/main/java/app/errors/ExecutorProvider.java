package app.errors;

/** Marker of the holders of the error reporter's executors (app.errors.AppExecutors). */
public interface ExecutorProvider {
}
