package session;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a colour value out of an animation's JSON. */
public interface SessionListener {
    Object parseColor(JsonReader reader, float scale) throws IOException;
}
