/*
 * Looks up the product-publishing form's views by id and stores them in the activity's fields. It
 * also attaches click listeners to eight views, and all of them call the same onViewClicked on the
 * activity. The activity therefore has to tell the clicks apart by the clicked view it receives.
 * The constructor must run once the layout exists, since every lookup fails on a missing id or the
 * wrong class. unbind nulls every bound field and detaches each listener, and it may be called
 * only once.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class PublishProductActivity_ViewBinding implements Unbinder {
  private PublishProductActivity target;

  /**
   * This field and the seven below each hold one view that received a click listener, so unbind
   * can remove it. Six of these views are also stored on the activity and two are not. The eight
   * are declared, assigned and cleared in different orders, so match them by the view assigned,
   * not by position.
   */
  private View view7f08045f;

  private View view7f08045a;

  private View view7f08005c;

  private View view7f080075;

  private View view7f080058;

  private View view7f080060;

  private View view7f0800ef;

  private View view7f08006b;

  /**
   * Uses the window's decor view as the search root, so any view in the activity content can be
   * found.
   */
  public PublishProductActivity_ViewBinding(PublishProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishProductActivity_ViewBinding(final PublishProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted text names the field in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_Title, "field 'etTitle'", EditText.class);
    target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.mRadioButton1, "field 'mRadioButton1'", RadioButton.class);
    target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.mRadioButton2, "field 'mRadioButton2'", RadioButton.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.mYear, "field 'mYear'", TextView.class);
    // For a view that is both a field and a click target, it is found once as a plain View and
    // then cast. The same object is stored on the activity and kept for unbind, and its error text
    // names both uses.
    view = Utils.findRequiredView(source, R.id.mLayout_Year, "field 'mLayoutYear' and method 'onViewClicked'");
    target.mLayoutYear = Utils.castView(view, R.id.mLayout_Year, "field 'mLayoutYear'", LinearLayout.class);
    view7f08045f = view;
    // The debouncing listener drops repeat taps that arrive before the current click has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mKind = Utils.findRequiredViewAsType(source, R.id.mKind, "field 'mKind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayout_Kind, "field 'mLayoutKind' and method 'onViewClicked'");
    target.mLayoutKind = Utils.castView(view, R.id.mLayout_Kind, "field 'mLayoutKind'", LinearLayout.class);
    view7f08045a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The reduce and add controls are declared as TextView and both route to onViewClicked. Any
    // change to the count shown in mNum happens in the activity, not here.
    view = Utils.findRequiredView(source, R.id.btn_Reduce, "field 'btnReduce' and method 'onViewClicked'");
    target.btnReduce = Utils.castView(view, R.id.btn_Reduce, "field 'btnReduce'", TextView.class);
    view7f08005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_Add, "field 'btnAdd'", TextView.class);
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The next thirteen views are only stored on the activity, with no listener: the edit-count
    // and count rows, then the deposit, price, degree and lowest-price rows, each with its input
    // and unit label.
    target.mLayoutEditNum = Utils.findRequiredViewAsType(source, R.id.mLayout_EditNum, "field 'mLayoutEditNum'", LinearLayout.class);
    target.mLayoutNum = Utils.findRequiredViewAsType(source, R.id.mLayout_Num, "field 'mLayoutNum'", LinearLayout.class);
    target.etEnsureMoney = Utils.findRequiredViewAsType(source, R.id.et_EnsureMoney, "field 'etEnsureMoney'", EditText.class);
    target.mUnit1 = Utils.findRequiredViewAsType(source, R.id.mUnit1, "field 'mUnit1'", TextView.class);
    target.mLayoutEnsureMoney = Utils.findRequiredViewAsType(source, R.id.mLayout_EnsureMoney, "field 'mLayoutEnsureMoney'", LinearLayout.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_Price, "field 'etPrice'", EditText.class);
    target.mUnit2 = Utils.findRequiredViewAsType(source, R.id.mUnit2, "field 'mUnit2'", TextView.class);
    target.mLayoutPrice = Utils.findRequiredViewAsType(source, R.id.mLayout_Price, "field 'mLayoutPrice'", LinearLayout.class);
    target.etDegree = Utils.findRequiredViewAsType(source, R.id.et_Degree, "field 'etDegree'", EditText.class);
    target.mUnit3 = Utils.findRequiredViewAsType(source, R.id.mUnit3, "field 'mUnit3'", TextView.class);
    target.mLayoutDegree = Utils.findRequiredViewAsType(source, R.id.mLayout_Degree, "field 'mLayoutDegree'", LinearLayout.class);
    target.etLowestPrice = Utils.findRequiredViewAsType(source, R.id.et_LowestPrice, "field 'etLowestPrice'", EditText.class);
    target.mUnit4 = Utils.findRequiredViewAsType(source, R.id.mUnit4, "field 'mUnit4'", TextView.class);
    target.mLayoutLowestPrice = Utils.findRequiredViewAsType(source, R.id.mLayout_LowestPrice, "field 'mLayoutLowestPrice'", LinearLayout.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.mStartTime, "field 'mStartTime'", TextView.class);
    // The start-time and end-time rows are clickable, while their TextViews mStartTime and
    // mEndTime are only stored. Any choice of value is left to onViewClicked.
    view = Utils.findRequiredView(source, R.id.mLayout_StartTime, "field 'mLayoutStartTime' and method 'onViewClicked'");
    target.mLayoutStartTime = Utils.castView(view, R.id.mLayout_StartTime, "field 'mLayoutStartTime'", LinearLayout.class);
    view7f08006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.mEndTime, "field 'mEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayout_EndTime, "field 'mLayoutEndTime' and method 'onViewClicked'");
    target.mLayoutEndTime = Utils.castView(view, R.id.mLayout_EndTime, "field 'mLayoutEndTime'", LinearLayout.class);
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The action-bar right container and the edit-detail button get listeners but no activity
    // field, so unbind can reach them only through the fields kept here.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view7f0800ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_EditDetail, "method 'onViewClicked'");
    view7f080058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PublishProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws instead of
    // running again.
    this.target = null;

    // All thirty view fields set in the constructor are nulled, so the activity no longer refers
    // to views after unbinding.
    target.mRecyclerView = null;
    target.mRadioGroup = null;
    target.etTitle = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;
    target.mYear = null;
    target.mLayoutYear = null;
    target.mKind = null;
    target.mLayoutKind = null;
    target.btnReduce = null;
    target.mNum = null;
    target.btnAdd = null;
    target.mLayoutEditNum = null;
    target.mLayoutNum = null;
    target.etEnsureMoney = null;
    target.mUnit1 = null;
    target.mLayoutEnsureMoney = null;
    target.etPrice = null;
    target.mUnit2 = null;
    target.mLayoutPrice = null;
    target.etDegree = null;
    target.mUnit3 = null;
    target.mLayoutDegree = null;
    target.etLowestPrice = null;
    target.mUnit4 = null;
    target.mLayoutLowestPrice = null;
    target.mStartTime = null;
    target.mLayoutStartTime = null;
    target.mEndTime = null;
    target.mLayoutEndTime = null;

    // Removes each of the eight listeners, which capture the activity, so no view keeps the
    // activity reachable; each field is then nulled.
    view7f08045f.setOnClickListener(null);
    view7f08045f = null;
    view7f08045a.setOnClickListener(null);
    view7f08045a = null;
    view7f08005c.setOnClickListener(null);
    view7f08005c = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f08006b.setOnClickListener(null);
    view7f08006b = null;
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
    view7f080058.setOnClickListener(null);
    view7f080058 = null;
  }
}
