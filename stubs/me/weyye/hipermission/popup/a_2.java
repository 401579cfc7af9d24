// Stand-in for the explanatory permission dialog the app imports as me.weyye.hipermission.popup.a_2
// (obfuscated name, not served): a plain dialog that shows the title it is given.
package me.weyye.hipermission.popup;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class a_2 extends Dialog {
    private final TextView text;

    public a_2(Context context) {
        super(context);
        text = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        setContentView(text);
    }

    @Override
    public void setTitle(CharSequence title) {
        text.setText(title);
    }
}
