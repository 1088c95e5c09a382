package com.lxj.xpopup.core;

import android.view.View;

/**
 * Stand-in for XPopup's PopupInfo: the settings an XPopup.Builder hands to the popup it shows.
 */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public View atView = null;
}
