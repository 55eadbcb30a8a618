package platform;

import java.util.Random;

/**
 * A Random whose numbers come from the generator newRandom() hands out at each call (so a
 * thread-local one stays with the calling thread).
 */
public abstract class BaseRandom extends Random {
    public abstract Random newRandom();

    @Override
    protected int next(int bits) {
        return newRandom().nextInt() >>> (32 - bits);
    }

    @Override
    public int nextInt() {
        return newRandom().nextInt();
    }

    @Override
    public int nextInt(int bound) {
        return newRandom().nextInt(bound);
    }

    @Override
    public long nextLong() {
        return newRandom().nextLong();
    }

    @Override
    public double nextDouble() {
        return newRandom().nextDouble();
    }
}
