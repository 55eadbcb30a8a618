package translation;

import android.view.View;

/** A view moved vertically by a value (AnimationDispatcher case 5 resets both when its animation ends). */
public class TranslationHelper {
    public View view;
    public float translationValue;

    public TranslationHelper(View view) {
        this.view = view;
    }

    public void setTranslationValue(float value) {
        this.translationValue = value;
        if (view != null) view.setTranslationY(value);
    }
}
