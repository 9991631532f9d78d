/*
 * Base for dialogs whose subclass supplies a layout id and a setup step, both called from this
 * constructor.
 */
package com.android.ddb.view;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

/**
 * 说明：dialog 基类。构造时设置布局、绑定子类的 @Bind 控件，再调用 initdata()。
 */
public abstract class LocalDialog extends Dialog {

    public LocalDialog(Context context) {
        super(context);
        setContentView(getdialogLayoutId());
        ButterKnife.bind(this);
        // Runs before the subclass's field initialisers and constructor body, so initdata can rely
        // only on the bound views.
        initdata();
    }

    public abstract int getdialogLayoutId();

    public abstract void initdata();
}
