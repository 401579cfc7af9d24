/*
 * Builds ClockCheckActivity through its full lifecycle with Robolectric and checks that the
 * content view holds exactly one child, the root of the layout the activity sets.
 */
package com.galnobex.product.widget;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.galnobex.product.widget.filler.ClockCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetActivityTest {

    @Test
    public void widgetActivityShowsItsLayout() {
        ClockCheckActivity activity = Robolectric.buildActivity(ClockCheckActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }
}
