// Stand-in for AnyThink/TopOn (com.anythink.nativead.api.ATNativeMaterial): the texts and image
// urls of a self-rendered native ad.
package com.anythink.nativead.api;

public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    String getIconImageUrl();

    String getMainImageUrl();
}
