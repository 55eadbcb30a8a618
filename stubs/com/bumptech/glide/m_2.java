package com.bumptech.glide;

// Stands in for Glide's RequestManager (com.bumptech.glide.RequestManager) under the shrunk build's
// shortened name, for the merged runnable's case that adds a manager to its lifecycle
// (offerwall.ui.TaskRunnable case 1: u.d(manager)). The app's own calls use real Glide, whose
// Glide.with(..) has registered each manager with its lifecycle already.

public final class m_2 {
    public final Lifecycle u = new Lifecycle();

    /** The lifecycle slot of RequestManager. */
    public static final class Lifecycle {
        public void d(m_2 manager) {
            // the real manager was added to its lifecycle when Glide.with(..) made it
        }
    }
}
