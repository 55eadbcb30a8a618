/*
 * Contract for collecting a view into a JSONObject, plus a related populate step.
 */
package app.tracking;

import android.view.View;

import org.json.JSONObject;

public interface ViewDataCollector {
    JSONObject collect(View view);
    void populate(View view, JSONObject jsonObject, ViewCallback recordType, boolean flag, boolean extraFlag);
}
