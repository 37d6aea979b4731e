/*
 * Connects ProductDetailEditActivity's view fields and its save click handler to the inflated
 * layout. The constructor looks up et_Content and mRecyclerView in the given root view and sends
 * clicks on the action bar's right container to onViewClicked. unbind clears all of these again
 * and may run only once.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

/**
 * 说明:  视图绑定型类
 */
public class ProductDetailEditActivity_ViewBinding implements Unbinder {
  private ProductDetailEditActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view2131296606;

  @UiThread
  public ProductDetailEditActivity_ViewBinding(ProductDetailEditActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailEditActivity_ViewBinding(final ProductDetailEditActivity target, View source
  ) {
    this.target = target;

    View view;
    target.et_Content = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'et_Content'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailEditActivity target = this.target;
    // A second call throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_Content = null;
    target.mRecyclerView = null;

    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }

}
