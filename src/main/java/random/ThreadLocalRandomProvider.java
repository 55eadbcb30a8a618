/*
 * newRandom returns the calling thread's ThreadLocalRandom, so each thread gets its own generator.
 */
package random;

import platform.BaseRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends BaseRandom {
    @Override
    public final Random newRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
