/*
 * A dialog built on LocalDialog that supplies its layout id and wires the OK and Cancel buttons.
 * Both buttons dismiss first and then call a listener chosen by the current type. setDialogType,
 * setTitle and the other setters touch the bound views, so they work only once the views are
 * bound.
 */
package com.android.ddb.view;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.ddb.R;

/**
 * 说明： 可自定义样式，全类通用的dialog
 */

public class CustomTypeDialog extends LocalDialog {
    /**
     * Package-private so the generated ViewBinder in this package can assign it.
     */
    @Bind(R.id.title_name)
    TextView mtitle_name;
    @Bind(R.id.customdialog_content)
    TextView mcustomdialog_content;
    @Bind(R.id.tv_two)
    TextView tv_two;
    @Bind(R.id.btn_ok)
    TextView mbtn_ok;
    @Bind(R.id.btn_cancel)
    TextView mbtn_cancel;
    @Bind(R.id.short_line_custiomDialog)
    View mshort_line_custiomDialog;
    private OnDialogClickListener dialogClickListener;
    private OnEditTextDialogClickListener editdialogClickListener;
    public static final int DIALOG_DEFALUT = 0x0001; // 默认的mcustome dialog
    public static final int DIALOG_EDITTEXT = 0x0002;// 带EditText的Dialog
    public static final int DIALOG_BOTTOM_ONE_BTN = 0x0003;// 底部只有一个按钮的dialog

    public static final int DIALOGTYPE = DIALOG_DEFALUT;
    /**
     * Read by both click handlers to pick which listener to call; it stays DIALOG_DEFALUT until
     * setDialogType changes it.
     */
    private int type = DIALOG_DEFALUT;


    private Context context;



    public CustomTypeDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getdialogLayoutId() {
        // This layout must contain every id bound above, or binding fails.
        return R.layout.customdialog_layout;
    }


    @Override
    public void initdata() {
        mbtn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses first, so the dialog closes even when no listener is set, and the
                // callback runs after dismissal.
                CustomTypeDialog.this.dismiss();
                // The default and the one-button types both report OK to the same
                // dialogClickListener.
                if (type == DIALOG_DEFALUT) {
                    if (dialogClickListener != null)
                        dialogClickListener.onCustomDialogOKClick();
                } else if (type == DIALOG_BOTTOM_ONE_BTN) {
                    if (dialogClickListener != null)
                        dialogClickListener.onCustomDialogOKClick();
                } else if (type == DIALOG_EDITTEXT) {
                    if (editdialogClickListener != null) {

                    }
                }


            }
        });
        mbtn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomTypeDialog.this.dismiss();
                // There is no DIALOG_BOTTOM_ONE_BTN branch here; that type hides the cancel button
                // in setDialogType.
                if (type == DIALOG_DEFALUT) {
                    if (dialogClickListener != null)
                        dialogClickListener.onCustomDialogCancelClick();
                } else if (type == DIALOG_EDITTEXT) {
                    if (editdialogClickListener != null) {
                        editdialogClickListener.onCustomEditDialogCancelClick();
                    }
                }


            }
        });
    }
    /*----------------------------这个是有多个类型的----需要在创建弹窗的地方调用-----------------*/

    public void setDialogType(int type) {
        // Visibility changes are not reversed: switching from DIALOG_BOTTOM_ONE_BTN back to
        // DIALOG_DEFALUT leaves the cancel button and line hidden.
        this.type = type;
        if (type == DIALOG_DEFALUT) {
            mcustomdialog_content.setVisibility(View.VISIBLE);
        }else if (type == DIALOG_BOTTOM_ONE_BTN){
            mshort_line_custiomDialog.setVisibility(View.GONE);
            mbtn_cancel.setVisibility(View.GONE);

        }
    }

    /**
     * 设置uI标题
     */
    public void setTitle(String title) {
        mtitle_name.setText(title);

    }

    /**
     * 设置UI长内容
     */
    public void setContent(String content) {
        // The content is parsed as HTML, so markup such as tags is rendered and not shown as text.
        mcustomdialog_content.setText(Html.fromHtml(content));
    }

    /**
     * 设置右边的约束性文本
     */
    public void setRightText(String text) {
        // String concatenation turns a null text into the literal "null" on the button.
        mbtn_ok.setText("" + text);
    }

    /**
     * 获取dialog上的textView
     */
    public TextView getTvOne() {
        return mcustomdialog_content;
    }

    public TextView getTvtwo() {
        return tv_two;
    }

    /**
     * 获取底部的确定按钮
     */
    public TextView getOkView() {
        return mbtn_ok;
    }

    /**
     * 获取左边取消的View
     */
    public TextView getCancleview() {
        return mbtn_cancel;
    }

    /** 获取确定按钮*/
    public TextView getMbtn_ok(){
        return mbtn_ok;
    }

    /**
     * 设置单据内容的布局方式
     */
    public void setContentTvGravity(int gravity) {
        mcustomdialog_content.setGravity(gravity);
    }

    /**
     * May be null; the click handlers check before calling it.
     */
    public void setOnDialogClickListener(
            OnDialogClickListener clickListener) {
        this.dialogClickListener = clickListener;
    }

    public void setOnEditTextDialogClickListener(
            OnEditTextDialogClickListener clickListener) {
        this.editdialogClickListener = clickListener;
    }

    /**
     * Used for the default and one-button types.
     */
    public interface OnDialogClickListener {
        void onCustomDialogOKClick();

        void onCustomDialogCancelClick();
    }

    /**
     * Used for the DIALOG_EDITTEXT type.
     */
    public interface OnEditTextDialogClickListener {
        void onCustomEditDialogOKClick(String contentString);

        void onCustomEditDialogCancelClick();
    }
}
