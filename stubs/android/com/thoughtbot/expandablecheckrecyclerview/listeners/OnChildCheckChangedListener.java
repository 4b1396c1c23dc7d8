// Stand-in for thoughtbot expandablecheckrecyclerview's OnChildCheckChangedListener: how a child view holder tells its adapter it was toggled.
package com.thoughtbot.expandablecheckrecyclerview.listeners;

import android.view.View;

public interface OnChildCheckChangedListener {

    void onChildCheckChanged(View view, boolean checked, int flatPos);
}
