package app.banner.ui;

/**
 * Type of CategoryAdapter's imageLoader field; the field is never assigned or read (images load
 * through Glide and Lottie in onBindViewHolder), so it declares no methods.
 */
public interface ImageLoader {
}
