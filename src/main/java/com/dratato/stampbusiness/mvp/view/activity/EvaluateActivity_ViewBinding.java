/*
 * Binds EvaluateActivity's fields to views found under a root view and sends clicks on
 * submission_text to the activity's onViewClicked. The binding keeps the activity and the
 * clickable view until unbind, which nulls every bound field, removes the listener and refuses a
 * second call. Each lookup is required, so the layout must contain every id listed here or
 * construction throws.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratato.stampbusiness.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Wires the views and click handlers of EvaluateActivity. unbind() undoes all of it.
 */
public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View view_submission_text;

  /**
   * The single-argument form searches the whole window through its decor view.
   */
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each call both finds and casts. A wrong widget type for an id, for example an ImageView at
    // mTitle, fails here with the quoted field name.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.mYear, "field 'mYear'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", TextView.class);
    target.mLayoutPrice = Utils.findRequiredViewAsType(source, R.id.mLayout_Price, "field 'mLayoutPrice'", LinearLayout.class);
    target.mPriceTip = Utils.findRequiredViewAsType(source, R.id.mPriceTip, "field 'mPriceTip'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", ScaleRatingBar.class);
    target.evaluate_edit = Utils.findRequiredViewAsType(source, R.id.evaluate_edit, "field 'evaluate_edit'", EditText.class);
    target.evaluate_layout = Utils.findRequiredViewAsType(source, R.id.evaluate_layout, "field 'evaluate_layout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // submission_text is fetched uncast first so that this exact view can be kept for unbind
    // before the typed field is assigned.
    view = Utils.findRequiredView(source, R.id.submission_text, "field 'submission_text' and method 'onViewClicked'");
    target.submission_text = Utils.castView(view, R.id.submission_text, "field 'submission_text'", TextView.class);
    view_submission_text = view;
    // The debouncing listener ignores taps that come too soon after the previous one, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing the fields means any later unbind finds null and throws
    // instead of repeating the work.
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mYear = null;
    target.mPrice = null;
    target.mNum = null;
    target.mStatus = null;
    target.mLayoutPrice = null;
    target.mPriceTip = null;
    target.mRatingBar = null;
    target.evaluate_edit = null;
    target.evaluate_layout = null;
    target.mRecyclerView = null;
    target.submission_text = null;

    // The stored view is used here because the activity's field is already null at this point.
    view_submission_text.setOnClickListener(null);
    view_submission_text = null;
  }
}
