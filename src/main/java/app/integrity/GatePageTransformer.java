/*
 * Page animation for a pager: each page stays in place and swings around one vertical edge like a
 * door as it scrolls. kind also picks the label and the toString form.
 */
package app.integrity;

import android.view.View;

import app.analytics.StringHelper;
import app.pager.PageEffect;

public final class GatePageTransformer implements PageEffect {
    public final int kind;

    public String label;

    public GatePageTransformer(int kind) {
        this.kind = kind;

        // Only kind 1 sets the fixed label; every other kind leaves label null.
        switch (this.kind) {
            case 1:
                break;
            default:
                return;
        }

        this.label = "GateAnimationn";
    }

    public GatePageTransformer(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final String toString() {
        // Kind 2 hands a builder starting with '<', the label and '>' to StringHelper; other kinds
        // use the Object form.
        switch (kind) {
            case 2:
                return StringHelper.appendStringChar(new StringBuilder("<"), this.label, '>');
            default:
                return super.toString();
        }
    }

    @Override
    public final void transformPage(View view, float position) {
        // Cancels the pager's sideways scroll, so the page stays over the viewport and only the
        // rotation below shows movement.
        view.setTranslationX(-(position * view.getWidth()));

        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 0) {
            view.setAlpha(1);
            view.setPivotX(0);
            view.setRotationY(90 * Math.abs(position));
        } else if (position <= 1) {
            view.setAlpha(1);
            view.setPivotX((float) view.getWidth());
            view.setRotationY(-90 * Math.abs(position));
        } else {
            view.setAlpha(0);
        }
    }
}
