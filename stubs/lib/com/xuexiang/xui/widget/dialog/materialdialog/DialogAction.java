// Stand-in for XUI 1.1.x's DialogAction (the XUI library is not available here): which dialog
// button a callback answers.
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE
}
