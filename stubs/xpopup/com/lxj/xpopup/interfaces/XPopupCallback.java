// Stand-in for XPopup's XPopupCallback (com.lxj.xpopup; not served here): told when a popup is created, shown and
// dismissed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
