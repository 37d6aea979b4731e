/*
 * Hosts the user's orders as two switchable fragments, normal and integral, chosen by a radio
 * group and shown in the maincontent container. initBundleData reads typeof, status and page from
 * the launching intent, and init then builds the fragments from those values, so init relies on
 * running after it. The activity stays subscribed to EventBus while it is alive and closes itself
 * when a "pay" event arrives.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.MessageEvent;
import com.dratato.stampbusiness.mvp.view.fragment.FragmentManagerOperator;
import com.dratato.stampbusiness.mvp.view.fragment.MyOrderFragment_Integral;
import com.dratato.stampbusiness.mvp.view.fragment.MyOrderFragment_Normal;
import com.dratato.stampbusiness.utils.Common;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends HeadActivity {

    @BindView(R.id.mRadioButton_Normal)
    RadioButton mRadioButtonNormal;
    @BindView(R.id.mRadioButton_Integral)
    RadioButton mRadioButtonIntegral;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;

    private FragmentManagerOperator mFragmentManagerOperator;
    private MyOrderFragment_Normal myOrderFragment_normal;
    private MyOrderFragment_Integral myOrderFragment_integral;

    /**
     * Zero-based index passed to both fragments, derived from the intent's one-based "status".
     */
    private int curindex = 0;
    private String typeof = "";
    /**
     * Any value above 0 opens the integral tab first.
     */
    private int page = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void init() {
        mFragmentManagerOperator = new FragmentManagerOperator(getSupportFragmentManager(), R.id.maincontent);
        myOrderFragment_normal = MyOrderFragment_Normal.newInstance(curindex, "" + typeof);
        // The normal fragment is added up front; the integral one is created only when its tab is
        // first selected.
        mFragmentManagerOperator.add(myOrderFragment_normal);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mRadioButton_Normal) {
                    // The null checks keep a single instance of each fragment, so switching back
                    // shows the same one again.
                    if (myOrderFragment_normal == null) {
                        myOrderFragment_normal = MyOrderFragment_Normal.newInstance(curindex, "" + typeof);
                    }
                    mFragmentManagerOperator.changeFragment(myOrderFragment_normal);
                } else if (checkedId == R.id.mRadioButton_Integral) {
                    if (myOrderFragment_integral == null) {
                        myOrderFragment_integral = MyOrderFragment_Integral.newInstance(curindex, "" + typeof);
                    }
                    mFragmentManagerOperator.changeFragment(myOrderFragment_integral);
                }
            }
        });

        // Checking the integral button fires the listener above, which creates and shows the
        // integral fragment, so this line must come after the listener is set.
        if (page > 0) { mRadioButtonIntegral.setChecked(true);}
    }

    @Override
    protected void initBundleData() {
        // Registered here and unregistered in onDestroy, which ties the subscription to the
        // activity's lifetime.
        EventBus.getDefault().register(this);
        mActionBar.setTitle("我的订单");
        if (!Common.empty(getIntent().getStringExtra("typeof"))) {
            this.typeof = getIntent().getStringExtra("typeof");
        }

        // -1 marks a missing status. For example, status 3 gives curindex 2, while no status
        // leaves curindex at 0.
        if (getIntent().getIntExtra("status", -1) != -1) {
            this.curindex = getIntent().getIntExtra("status", -1) - 1;
        }
        page = getIntent().getIntExtra("page",0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent3(MessageEvent event) {
        // Only a "pay" event closes the order screen; events of any other type are ignored.
        if (event.getType().equals("pay")) {
            finish();
        }
    }
}
