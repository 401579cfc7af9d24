// Stand-in for SmartRefreshLayout's MaterialHeader (io.github.scwang90:refresh-header-material, served only
// for the 2.x kernel, which is built on the old support library): a header showing a spinner while refreshing.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {

    private final ProgressBar spinner;

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        spinner = new ProgressBar(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(spinner, params);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (56 * context.getResources().getDisplayMetrics().density));
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            spinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
        return this;
    }
}
