package model;

import com.google.gson.JsonArray;

/** The Melrafen task list (fetchTasks answer): {"status": .., "message": .., "data": [tasks]}. */
public final class ExploreResponse {
    public String status;
    public String message;
    public JsonArray data;
}
