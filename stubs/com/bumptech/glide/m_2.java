package com.bumptech.glide;

// Stands in for Glide's RequestManager (com.bumptech.glide.RequestManager) under the shrunk build's
// shortened name, holding the real one: h(url) = load(url). Its RequestBuilder is m_2.Request.
// u.d(manager) is RequestManager's add-self-to-lifecycle step (offerwall.ui.TaskRunnable case 1):
// Glide.with(..) has registered the real manager with its lifecycle already.

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class m_2 {
    public final RequestManager manager;
    public final Lifecycle u = new Lifecycle();

    public m_2(RequestManager manager) {
        this.manager = manager;
    }

    public Request h(String url) {
        return new Request(manager.load(url));
    }

    /** The lifecycle slot of RequestManager. */
    public static final class Lifecycle {
        public void d(m_2 manager) {
            // the real manager was added to its lifecycle when Glide.with(..) made it
        }
    }

    /** Glide's RequestBuilder, holding the real one. */
    public static final class Request {
        public RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        /** listener(..): r0.f, request.LoadCallback and request.ImageLoadListener are RequestListeners. */
        public Request x(RequestListener<Drawable> listener) {
            builder = builder.listener(listener);
            return this;
        }

        public Request s(BaseRequestOptions<?> options) {
            builder = builder.apply(options);
            return this;
        }

        public Request i(Drawable placeholder) {
            builder = builder.placeholder(placeholder);
            return this;
        }

        public void v(ImageView view) {
            builder.into(view);
        }
    }
}
