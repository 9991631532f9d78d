/*
 * Butter Knife view binder for CustomTypeDialog. bind looks up each id in the source through the
 * finder and stores the view in the dialog's matching field; unbind sets those fields back to
 * null. findRequiredView fails with the given field description when an id is missing.
 */
package com.android.ddb.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ddb.R;

public class CustomTypeDialog$$ViewBinder<T extends CustomTypeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'mtitle_name'");
    target.mtitle_name = finder.castView(view, R.id.title_name, "field 'mtitle_name'");
    view = finder.findRequiredView(source, R.id.customdialog_content, "field 'mcustomdialog_content'");
    target.mcustomdialog_content = finder.castView(view, R.id.customdialog_content, "field 'mcustomdialog_content'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'mbtn_ok'");
    target.mbtn_ok = finder.castView(view, R.id.btn_ok, "field 'mbtn_ok'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mbtn_cancel'");
    target.mbtn_cancel = finder.castView(view, R.id.btn_cancel, "field 'mbtn_cancel'");
    view = finder.findRequiredView(source, R.id.short_line_custiomDialog, "field 'mshort_line_custiomDialog'");
    // Stored without castView because the field is a plain View.
    target.mshort_line_custiomDialog = view;
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the dialog's references to its views.
    target.mtitle_name = null;
    target.mcustomdialog_content = null;
    target.mbtn_ok = null;
    target.mbtn_cancel = null;
    target.mshort_line_custiomDialog = null;
    target.tv_two = null;
  }
}
