package load;

import java.util.HashMap;
import java.util.Map;

/** Load options handed to a transformation (named values). */
public final class Options {
    public final Map<String, Object> values = new HashMap<>();
}
