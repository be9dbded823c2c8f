/*
 * Connects the three @BindView fields of RecommendGoodsFrafment to views inside the inflated
 * layout, and disconnects them on unbind. The constructor fills the fields from source. unbind
 * clears them and forgets the fragment, so a second unbind call throws IllegalStateException.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class RecommendGoodsFrafment_ViewBinding implements Unbinder {
  private RecommendGoodsFrafment target;

  @UiThread
  public RecommendGoodsFrafment_ViewBinding(RecommendGoodsFrafment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view is not of the
    // given class, rather than leaving the field null.
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    target.tuijian_layout_content = Utils.findRequiredViewAsType(source, R.id.tuijian_layout_content, "field 'tuijian_layout_content'", LinearLayout.class);
    target.lookcomment = Utils.findRequiredViewAsType(source, R.id.lookcomment, "field 'lookcomment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGoodsFrafment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.title_layout = null;
    target.tuijian_layout_content = null;
    target.lookcomment = null;
  }
}
