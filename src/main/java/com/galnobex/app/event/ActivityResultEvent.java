package com.galnobex.app.event;

import android.content.Intent;

/**
 * An onActivityResult call passed on over EventBus, for subscribers that did not start the
 * activity themselves.
 */
public class ActivityResultEvent {
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
