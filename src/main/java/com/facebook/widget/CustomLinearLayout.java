/*
 * A LinearLayout that passes every constructor through to the platform and publicly inflates a
 * layout into itself.
 */
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/** A LinearLayout that inflates its content from a layout. */
public class CustomLinearLayout extends LinearLayout {
    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomLinearLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public void setContentView(int layoutResId) {
        // Inflated views are appended as children after any existing ones, in this layout's
        // orientation; repeated calls add further copies.
        LayoutInflater.from(getContext()).inflate(layoutResId, this);
    }
}
