/*
 * Builds the start screen from activity_main and sends its four buttons through one click handler
 * that switches on the view id. Three buttons each build and show a new dialog on every click. The
 * fourth turns the floating button on and off through the single FloatManager made in onCreate,
 * and floatShown records which call comes next.
 */
package com.android.ddb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.android.ddb.view.CustomTypeDialog;
import com.android.ddb.view.ShareDialog;
import com.example.floatdemo.CustomDialog;
import com.example.floatdemo.FloatManager;

/**
 * 启动页：标题栏，以及打开确认对话框、分享、悬浮对话框和显示/隐藏悬浮按钮的按钮。
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Made once in onCreate and kept, so removeView acts on the same manager whose createView
     * added the view.
     */
    private FloatManager floatManager;
    /**
     * False until the first toggle, so the first tap creates the view, the second removes it, and
     * so on.
     */
    private boolean floatShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        floatManager = new FloatManager(this);
        findViewById(R.id.open_confirm).setOnClickListener(this);
        findViewById(R.id.open_share).setOnClickListener(this);
        findViewById(R.id.open_float_dialog).setOnClickListener(this);
        findViewById(R.id.toggle_float).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_confirm:
                CustomTypeDialog dialog = new CustomTypeDialog(this);
                dialog.setTitle(getString(R.string.confirm_title));
                dialog.setContent(getString(R.string.confirm_content));
                dialog.show();
                break;
            case R.id.open_share:
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.contentView(getLayoutInflater().inflate(R.layout.dialog_share, null));
                shareDialog.show();
                break;
            case R.id.open_float_dialog:
                new CustomDialog(this, null, null, null, null).show();
                break;
            case R.id.toggle_float:
                if (floatShown) {
                    floatManager.removeView();
                } else {
                    floatManager.createView();
                }
                floatShown = !floatShown;
                break;
        }
    }
}
