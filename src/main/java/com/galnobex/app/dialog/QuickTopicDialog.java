/*
 * Quick-reply picker built entirely in code: a scrolling vertical list with one row per text in
 * QuickTextBean's auto_list. Tapping a row posts a QuickTextEvent with that text on the default
 * EventBus and closes the picker. The texts come from the bean field on a fresh instance, and from
 * the arguments Bundle when the field is null. The list therefore survives a recreated fragment
 * that has lost the field.
 */
package com.galnobex.app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galnobex.app.bean.message.QuickTextBean;
import com.galnobex.app.event.QuickTextEvent;
import com.galnobex.app.utils.PUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷回复：点一条就经 QuickTextEvent 发出
 */
public class QuickTopicDialog extends DialogFragment {

    private QuickTextBean bean;

    /**
     * The bean is kept in a field, and auto_list is also copied into the arguments, because the
     * framework restores a fragment's arguments but not its plain fields. With no bean or no list,
     * the Bundle stays empty and the picker shows no rows.
     */
    public static QuickTopicDialog getInstance(QuickTextBean bean) {
        QuickTopicDialog dialog = new QuickTopicDialog();
        dialog.bean = bean;
        Bundle args = new Bundle();
        if (bean != null && bean.getAuto_list() != null) {
            args.putStringArrayList("auto_list", new ArrayList<>(bean.getAuto_list()));
        }
        dialog.setArguments(args);
        return dialog;
    }

    public void show(FragmentManager fm) {
        show(fm, "QuickTopicDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = PUtil.dip2px(12);
        list.setPadding(pad, pad, pad, pad);
        // The field wins when it holds a list. After recreation, bean is null and the saved copy
        // in the arguments is read instead.
        List<String> texts = bean == null ? null : bean.getAuto_list();
        if (texts == null && getArguments() != null) {
            texts = getArguments().getStringArrayList("auto_list");
        }
        if (texts != null) {
            for (String text : texts) {
                TextView row = new TextView(requireContext());
                row.setText(text);
                row.setTextSize(15);
                row.setPadding(0, pad, 0, pad);
                // The event is posted before dismiss, so subscribers receive the chosen text even
                // though the picker then closes.
                row.setOnClickListener(v -> {
                    EventBus.getDefault().post(new QuickTextEvent(text));
                    dismiss();
                });
                list.addView(row);
            }
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        return scroll;
    }
}
