/*
 * Connects the commerce chamber fragment's fields to the views of its layout, hooks the publish
 * button's click to onViewClicked and loads the tab titles from the dynamics string array. The
 * constructor runs once per inflated view and must finish before the fragment uses any of these
 * fields. unbind reverses it by nulling every view field, detaching the click listener and
 * dropping its own target reference, so a second unbind throws.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.widget.DragFloatActionButton;
import com.dratato.stampbusiness.widget.PagerSlidingTabStrip;

public class DynamicsFragment_CommerceChamber_ViewBinding implements Unbinder {
  private DynamicsFragment_CommerceChamber target;

  /**
   * Kept apart from the typed field so unbind can still remove the click listener after the
   * target's fields are nulled.
   */
  private View btnPublishDynamicsView;

  public DynamicsFragment_CommerceChamber_ViewBinding(final DynamicsFragment_CommerceChamber target,
      View source) {
    this.target = target;

    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    // Looks up the button once as a plain View, then casts it to DragFloatActionButton for the
    // field; either step throws with the given description if the id is missing or the type
    // differs.
    View view = Utils.findRequiredView(source, R.id.btn_PublishDynamics, "field 'btnPublishDynamics' and method 'onViewClicked'");
    target.btnPublishDynamics = Utils.castView(view, R.id.btn_PublishDynamics, "field 'btnPublishDynamics'", DragFloatActionButton.class);
    btnPublishDynamicsView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRadioButtonKind = Utils.findRequiredViewAsType(source, R.id.mRadioButton_Kind, "field 'mRadioButtonKind'", RadioButton.class);
    target.mRadioButtonKind1 = Utils.findRequiredViewAsType(source, R.id.mRadioButton_Kind1, "field 'mRadioButtonKind1'", RadioButton.class);
    target.mRadioButtonKind2 = Utils.findRequiredViewAsType(source, R.id.mRadioButton_Kind2, "field 'mRadioButtonKind2'", RadioButton.class);
    target.mRadioButtonKind3 = Utils.findRequiredViewAsType(source, R.id.mRadioButton_Kind3, "field 'mRadioButtonKind3'", RadioButton.class);
    target.mRadioButtonKind4 = Utils.findRequiredViewAsType(source, R.id.mRadioButton_Kind4, "field 'mRadioButtonKind4'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRecyclerView_Kind = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Kind, "field 'mRecyclerView_Kind'", RecyclerView.class);
    target.mLayout_Kind = Utils.findRequiredViewAsType(source, R.id.mLayout_Kind, "field 'mLayout_Kind'", RelativeLayout.class);

    Context context = source.getContext();
    // tabTexts is a resource array, not a view, so it is read through the source view's context
    // and unbind leaves it as it is.
    target.tabTexts = context.getResources().getStringArray(R.array.dynamics);
  }

  @Override
  public void unbind() {
    DynamicsFragment_CommerceChamber target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
    target.etSearch = null;
    target.btnPublishDynamics = null;
    target.mRadioButtonKind = null;
    target.mRadioButtonKind1 = null;
    target.mRadioButtonKind2 = null;
    target.mRadioButtonKind3 = null;
    target.mRadioButtonKind4 = null;
    target.mRadioGroup = null;
    target.mRecyclerView_Kind = null;
    target.mLayout_Kind = null;

    btnPublishDynamicsView.setOnClickListener(null);
    btnPublishDynamicsView = null;
  }
}
