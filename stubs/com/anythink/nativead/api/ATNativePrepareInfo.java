// Stand-in for AnyThink/TopOn (com.anythink.nativead.api.ATNativePrepareInfo): the views a
// self-rendered native ad registers for clicks.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    private List<View> clickViewList = new ArrayList<>();
    private View ctaView;

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }

    public View getCtaView() {
        return ctaView;
    }
}
