/*
 * Shows CustomTypeDialog on a fresh activity with a listener that records button presses in order.
 * It then checks the title, the content, dismissal and the one-button type.
 */
package com.android.ddb.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTypeDialogTest {
    /**
     * Each listener call appends a word, so the final string shows both which buttons fired and in
     * what order.
     */
    private final StringBuilder clicks = new StringBuilder();

    private CustomTypeDialog showDialog() {
        CustomTypeDialog dialog = new CustomTypeDialog(Robolectric.setupActivity(Activity.class));
        dialog.setOnDialogClickListener(new CustomTypeDialog.OnDialogClickListener() {
            @Override
            public void onCustomDialogOKClick() {
                clicks.append("ok ");
            }

            @Override
            public void onCustomDialogCancelClick() {
                clicks.append("cancel ");
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void titleHtmlContentAndBothButtons() {
        CustomTypeDialog dialog = showDialog();
        dialog.setTitle("提示");
        // Content is read as HTML, so the bold tags disappear and only their text remains.
        dialog.setContent("确定<b>删除</b>吗");
        assertEquals("提示", dialog.mtitle_name.getText().toString());
        assertEquals("确定删除吗", dialog.getTvOne().getText().toString());

        // Each button both dismisses the dialog and calls the listener, so the dialog is shown
        // again before cancel is tested.
        dialog.getOkView().performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.getCancleview().performClick();
        assertFalse(dialog.isShowing());
        assertEquals("ok cancel ", clicks.toString());
    }

    @Test
    public void oneButtonTypeHidesCancelAndDivider() {
        CustomTypeDialog dialog = showDialog();
        // The one-button type hides the cancel button and the short divider line.
        dialog.setDialogType(CustomTypeDialog.DIALOG_BOTTOM_ONE_BTN);
        assertEquals(View.GONE, dialog.getCancleview().getVisibility());
        assertEquals(View.GONE, dialog.mshort_line_custiomDialog.getVisibility());
        dialog.getOkView().performClick();
        assertFalse(dialog.isShowing());
        assertEquals("ok ", clicks.toString());
    }
}
