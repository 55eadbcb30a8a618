package styling;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.appcompat.content.res.AppCompatResources;

/** Reads a colour attribute as a state list, following a colour resource where there is one. */
public final class ColorAttributes {
    public static ColorStateList get(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }
}
