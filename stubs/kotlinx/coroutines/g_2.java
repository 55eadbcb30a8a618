package kotlinx.coroutines;

// Stands in for kotlinx.coroutines.CancellableContinuation under the shrunk build's shortened name:
// the alvarel analytics callbacks (ResumeCallback, SenderCallback) resume it with resumeWith.

public interface g_2 extends CancellableContinuation<Object> {
}
