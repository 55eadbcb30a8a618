package com.bumptech.glide.manager;

// Stands in for Glide's connectivity monitor callback (com.bumptech.glide.manager's
// SingletonConnectivityReceiver network callback) under the shrunk build's shortened name:
// app.background.NetworkState keeps one as networkListener (case 1). NetworkState is never
// constructed, so only the holder is needed.

public final class r_2 {
    public final Object owner;
    public final int kind;

    public r_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
