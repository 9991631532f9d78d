/*
 * Builds CustomTitleBar in code, once from an attribute set and once with defaults. It checks the
 * title, the images, the background colour, which right-hand view shows, and that tapping the left
 * side finishes the activity.
 */
package com.android.ddb.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.android.ddb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTitleBarTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void attributesShowTitleImagesAndBackground() {
        // Attributes are given as strings, and resource references and the colour are resolved as
        // they would be from layout XML.
        CustomTitleBar bar = new CustomTitleBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title_text, "订单")
                .addAttribute(R.attr.left_image, "@drawable/floatview")
                .addAttribute(R.attr.right_image, "@drawable/float_dark")
                .addAttribute(R.attr.title_background, "#FF00FF00")
                .build());

        assertEquals("订单", bar.getTitle().getText().toString());
        // Images are checked by the resource id their drawable was created from.
        assertEquals(R.drawable.floatview, shadowOf(bar.getLeftImage().getDrawable()).getCreatedFromResId());
        // Giving a right image makes the right-hand layout visible.
        assertEquals(View.VISIBLE, bar.getRightLayout().getVisibility());
        assertEquals(R.drawable.float_dark, shadowOf(bar.getRightImage().getDrawable()).getCreatedFromResId());
        assertEquals(0xFF00FF00, ((ColorDrawable) bar.findViewById(R.id.root).getBackground()).getColor());
    }

    @Test
    public void defaultsSettersAndBackTap() {
        CustomTitleBar bar = new CustomTitleBar(activity);
        assertEquals(activity.getColor(R.color.colorPrimary),
                ((ColorDrawable) bar.findViewById(R.id.root).getBackground()).getColor());
        // Without a right image or right text, the right-hand layout stays gone.
        assertEquals(View.GONE, bar.getRightLayout().getVisibility());

        bar.setTitle("标题");
        assertEquals("标题", bar.getTitle().getText().toString());
        // The right image and the right text replace each other: setting one shows it and hides
        // the other.
        bar.setRightImageResource(R.drawable.floatview);
        assertEquals(View.VISIBLE, bar.getRightImage().getVisibility());
        assertEquals(View.GONE, bar.getRightTextview().getVisibility());
        bar.setRightText("保存");
        assertEquals("保存", bar.getRightTextview().getText().toString());
        assertEquals(View.VISIBLE, bar.getRightTextview().getVisibility());
        assertEquals(View.GONE, bar.getRightImage().getVisibility());
        // A left image likewise hides the left text.
        bar.setLeftImageResource(R.drawable.float_dark);
        assertEquals(R.drawable.float_dark, shadowOf(bar.getLeftImage().getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, bar.getLeftTextview().getVisibility());

        // Tapping the left area finishes the hosting activity.
        bar.getLeftLayout().performClick();
        assertTrue(activity.isFinishing());
    }
}
