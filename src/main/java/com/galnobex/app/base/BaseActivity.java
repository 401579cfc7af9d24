/*
 * Base for screens: onCreate sets the layout from getLayoutId, binds views through ViewBinding and
 * then ButterKnife, and only then calls init and initData in that order, so both hooks can use
 * bound views. The binding class is found by reflection from the type argument of the concrete
 * class's direct superclass, and its static bind method is called on the layout root. Also offers
 * a toolbar helper and shows or closes the shared loading dialog.
 */
package com.galnobex.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.galnobex.app.R;
import com.galnobex.app.utils.LoadingDialogUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

/**
 * 页面基类：setContentView(getLayoutId()) → ButterKnife / ViewBinding → init() → initData()
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected Activity mContext;
    protected VB bind;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // The first child of the content frame is the root inflated from getLayoutId; this must
        // run after setContentView, or the frame has no child.
        bind = bindView(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        ButterKnife.bind(this);
        init();
        initData();
    }

    /** Binds the content view with the binding class given as type argument, if any. */
    @SuppressWarnings("unchecked")
    private VB bindView(View root) {
        Type type = getClass().getGenericSuperclass();
        // getGenericSuperclass describes only the direct superclass, so bind stays null when the
        // concrete class extends BaseActivity without a type argument.
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            Class<?> cls = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            // Calls the binding class's static bind(View); if the method is missing or the call
            // fails, the IllegalStateException thrown here ends onCreate before init runs.
            return (VB) cls.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void init() {
    }

    protected void initData() {
    }

    /**
     * Sets the title and makes the back view finish the screen; a layout lacking either view
     * simply skips that step.
     */
    protected void setToolbar(String title) {
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    protected void showLoadingDialog() {
        // Shows the shared LoadingDialogUtil dialog with an empty message; closeLoadingDialog
        // closes that same shared dialog.
        LoadingDialogUtil.getInstance().showLoadingDialog(this, "");
    }

    protected void closeLoadingDialog() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }
}
