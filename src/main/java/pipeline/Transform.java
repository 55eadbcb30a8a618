package pipeline;

/** One step of a transformation chain (transform.BitmapCompressor). */
public interface Transform {
}
