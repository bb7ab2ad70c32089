// Stand-in for XPopup's PopupInfo (com.lxj.xpopup; not served here): the options a popup is shown with.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    public boolean hasNavigationBar = true;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput = false;
    public boolean isDismissOnTouchOutside = true;
    public XPopupCallback xPopupCallback;
}
