package com.bumptech.glide;

// Stands in for Glide's entry class (com.bumptech.glide.Glide) under the shrunk build's shortened name.
// Each call hands on to real Glide 4.16: e(activity) / f(context) = Glide.with(..), b(context) =
// the RequestManagerRetriever whose c(activity) = get(activity). The chain goes on in m_2
// (RequestManager: h = load) and m_2.Request (RequestBuilder: x = listener, s = apply,
// i = placeholder, v = into).

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class b_2 {
    private b_2() {
    }

    public static m_2 e(Activity activity) {
        return new m_2(Glide.with(activity));
    }

    public static m_2 f(Context context) {
        return new m_2(Glide.with(context));
    }

    public static Retriever b(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    /** Glide's RequestManagerRetriever. */
    public static final class Retriever {
        public final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        public m_2 c(Activity activity) {
            return new m_2(retriever.get(activity));
        }
    }
}
