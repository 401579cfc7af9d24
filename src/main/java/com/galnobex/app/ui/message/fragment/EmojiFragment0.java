/*
 * Builds an eight-column grid of emoji text views in code. Each tap inserts its emoji into the
 * EditText last passed to setEditText. The field is read only at tap time, so it may be set before
 * or after the view is created. With none set, taps do nothing.
 */
package com.galnobex.app.ui.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnobex.app.utils.PUtil;

/**
 * 表情页：点一个表情插入到输入框的光标处
 */
public class EmojiFragment0 extends Fragment {

    private static final String[] EMOJI = {
            "😀", "😁", "😂", "😊", "😍", "😘", "😜", "😎", "🤔", "😢", "😭", "😡",
            "👍", "👏", "🙏", "💪", "🌹", "❤", "💔", "🎉", "🍺", "☕", "🌙", "⭐"};

    private EditText editText;

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(requireContext());
        grid.setColumnCount(8);
        for (String emoji : EMOJI) {
            TextView tv = new TextView(requireContext());
            tv.setText(emoji);
            tv.setTextSize(24);
            tv.setPadding(PUtil.dip2px(6), PUtil.dip2px(6), PUtil.dip2px(6), PUtil.dip2px(6));
            tv.setOnClickListener(v -> {
                if (editText == null) return;
                // getSelectionStart returns -1 when the field has no selection. Clamping it to 0
                // puts the emoji at the start instead of passing an invalid index to insert.
                int start = Math.max(editText.getSelectionStart(), 0);
                editText.getText().insert(start, emoji);
            });
            grid.addView(tv);
        }
        return grid;
    }
}
