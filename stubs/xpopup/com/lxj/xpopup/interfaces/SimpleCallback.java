// Stand-in for XPopup's SimpleCallback (com.lxj.xpopup; not served here): an XPopupCallback whose methods do
// nothing, for callers that override only some of them.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onCreated(BasePopupView popupView) {
    }

    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }
}
