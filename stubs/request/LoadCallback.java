package request;

// Stands in for Glide's RequestListener (com.bumptech.glide.request.RequestListener) under the readable
// name adapters.PlaceholderLoadListener implements. It is the same listener as request.ImageLoadListener
// (void methods, handed real Glide 4.16's callbacks by that interface's default methods).

public interface LoadCallback extends ImageLoadListener {
}
