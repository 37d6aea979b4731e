/*
 * Binds MedicalInformationActivity's views through ButterKnife. Eleven fields are looked up under
 * a root view and cast to their types. Four of them, the date, half-day, sex and register views,
 * also get a debouncing click listener that forwards to the activity's onViewClicked. Those four
 * views are kept here so unbind can remove their listeners; unbind also clears the activity's
 * fields and may run only once.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class MedicalInformationActivity_ViewBinding implements Unbinder {
  private MedicalInformationActivity target;

  private View mTimeView;
  private View mHoursView;
  private View mSexView;
  private View btnRegisterView;

  public MedicalInformationActivity_ViewBinding(MedicalInformationActivity target) {
    // Searches from the window's decor view, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  // 2.实例化，初始化UI控件
  public MedicalInformationActivity_ViewBinding(final MedicalInformationActivity target, View source) {
    this.target = target;

    // 找到UI控件，代表R文件中的某一个控件ID,然后强转类型
    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    // Each clickable view is found once and used twice, cast into the field and given the
    // listener, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.mTime, "field 'mTime' and method 'onViewClicked'");
    target.mTime = Utils.castView(view, R.id.mTime, "field 'mTime'", TextView.class);
    mTimeView = view;
    // The anonymous listener captures target, which is why unbind must remove it rather than only
    // drop the reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);// 点击方法后调用onViewClicked
      }
    });
    view = Utils.findRequiredView(source, R.id.mHours, "field 'mHours' and method 'onViewClicked'");
    target.mHours = Utils.castView(view, R.id.mHours, "field 'mHours'", TextView.class);
    mHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    // Edit fields are only bound and not clickable; the activity reads their text directly when
    // registering.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'etName'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_CardNumber, "field 'etCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSex, "field 'mSex' and method 'onViewClicked'");
    target.mSex = Utils.castView(view, R.id.mSex, "field 'mSex'", TextView.class);
    mSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_Remark, "field 'etRemark'", EditText.class);
    target.mIntegralNum = Utils.findRequiredViewAsType(source, R.id.mIntegralNum, "field 'mIntegralNum'", TextView.class);
    target.mMyIntegralNum = Utils.findRequiredViewAsType(source, R.id.mMyIntegralNum, "field 'mMyIntegralNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_Register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.mLayout_Bottom, "field 'mLayoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MedicalInformationActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing on
    // cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mTime = null;
    target.mHours = null;
    target.etName = null;
    target.etCardNumber = null;
    target.mSex = null;
    target.etRemark = null;
    target.mIntegralNum = null;
    target.mMyIntegralNum = null;
    target.btnRegister = null;
    target.mLayoutBottom = null;

    // Only the four views that received listeners are stored, so only these need their listener
    // reset.
    mTimeView.setOnClickListener(null);
    mTimeView = null;
    mHoursView.setOnClickListener(null);
    mHoursView = null;
    mSexView.setOnClickListener(null);
    mSexView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
