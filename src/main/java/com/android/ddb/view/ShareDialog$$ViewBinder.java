/*
 * Wires a ShareDialog to its layout. bind looks up seven required LinearLayout rows by id in the
 * source and stores them in the target's package-visible fields. It also hooks the cancel row to
 * the dialog's cancle_share method, and unbind clears the seven fields again.
 */
package com.android.ddb.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ddb.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent, so the layout
    // must contain every id used here. castView then checks that the view fits the field's type.
    view = finder.findRequiredView(source, R.id.wechat_montent, "field 'mwechat_montent'");
    target.mwechat_montent = finder.castView(view, R.id.wechat_montent, "field 'mwechat_montent'");
    view = finder.findRequiredView(source, R.id.wechat_friend, "field 'mwechat_friend'");
    target.mwechat_friend = finder.castView(view, R.id.wechat_friend, "field 'mwechat_friend'");
    view = finder.findRequiredView(source, R.id.qq_friend, "field 'mqq_friend'");
    target.mqq_friend = finder.castView(view, R.id.qq_friend, "field 'mqq_friend'");
    view = finder.findRequiredView(source, R.id.qq_qone, "field 'mqq_qone'");
    target.mqq_qone = finder.castView(view, R.id.qq_qone, "field 'mqq_qone'");
    view = finder.findRequiredView(source, R.id.sinaweibo, "field 'msinaweibo'");
    target.msinaweibo = finder.castView(view, R.id.sinaweibo, "field 'msinaweibo'");
    view = finder.findRequiredView(source, R.id.message, "field 'mmessage'");
    target.mmessage = finder.castView(view, R.id.message, "field 'mmessage'");
    view = finder.findRequiredView(source, R.id.copy_kebord, "field 'mcopy_kebord'");
    target.mcopy_kebord = finder.castView(view, R.id.copy_kebord, "field 'mcopy_kebord'");
    view = finder.findRequiredView(source, R.id.cancle_share, "method 'cancle_share'");
    // A debouncing listener coalesces quick repeated taps on the cancel row before they reach
    // cancle_share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancle_share();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the seven fields are cleared here; the click listener set on the cancel view stays on
    // that view.
    target.mwechat_montent = null;
    target.mwechat_friend = null;
    target.mqq_friend = null;
    target.mqq_qone = null;
    target.msinaweibo = null;
    target.mmessage = null;
    target.mcopy_kebord = null;
  }
}
