// Stand-in for XUI 1.1.x's OnOptionsSelectListener (the XUI library is not available here): gets
// the chosen option's index (options2 and options3 are 0: the pickers here have one column).
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
