package loading;

/** A memory cache that can be trimmed. */
public interface Cache {
    void clearMemory();

    void onTrimMemory(int level);
}
