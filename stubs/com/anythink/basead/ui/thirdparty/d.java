package com.anythink.basead.ui.thirdparty;

// Stands in for a static helper that the shrunk build merged under this shortened name:
// d(parent, layout, root, attach) is LayoutInflater.from(parent.getContext()).inflate(layout, root, attach),
// the adapters' row inflation (onCreateViewHolder).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class d {
    private d() {
    }

    public static View d(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
