/*
 * A right-side filter panel with three toggle groups (payment kind, sort order and limit), a price
 * range bar, and reset and OK buttons. The constructor inflates the layout, wires every button to
 * one debounced listener, selects the starting sort view and sets the bar's range. Each click
 * changes only selected states. Reset and OK turn the current states and the last price bounds
 * into arguments for getFilterList on the callback. That callback must be set through
 * setCloseMenuCallBack before either button is clicked.
 */
package com.dratato.stampbusiness.drawer;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.FilterModel;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RightSideslipLay extends RelativeLayout {
    /**
     * Stays null until setCloseMenuCallBack is called; the reset and OK cases dereference it.
     */
    private CloseMenuCallBack menuCallBack;
    private Context mCtx;
    private TextView mChangXuan, mTeDing,mXianJin,mDesc,mAsc,mNoLimit,mLimit1
            ,mLimit2,mRange,resetBrand,okBrand;
    private RelativeLayout mRelateLay;
    private RangeSeekBar mDoubleslideWithrule;
    /**
     * Chooses which sort view setUpList selects at start: true selects ascending, false selects
     * descending.
     */
    private boolean isAsc_Price = false;
    /**
     * Both bounds start at 0 and change only in the range bar's onRangeChanged.
     */
    private int MinPrice;
    private int MaxPrice;
    private List<FilterModel> filterList = new ArrayList<>();

    /**
     * 去掉小数位置
     */
    private DecimalFormat df = new DecimalFormat("0");

    /**
     * mOnClickListener is set by its field initializer before this body runs, so the views wired
     * in inflateView get a non-null listener.
     */
    public RightSideslipLay(Context mCtx, boolean isAsc_Price) {
        super(mCtx);

        this.mCtx = mCtx;
        this.isAsc_Price = isAsc_Price;
        inflateView();
    }


    private void inflateView() {
        // The layout is attached to this view, so the findViewById lookups that follow search this
        // panel's children.
        inflate(getContext(), R.layout.include_right_sideslip_layout, this);

        mChangXuan = (TextView) findViewById(R.id.mChangXuan);
        mTeDing = (TextView) findViewById(R.id.mTeDing);
        mXianJin = (TextView) findViewById(R.id.mXianJin);
        mDesc = (TextView) findViewById(R.id.mDesc);
        mAsc = (TextView) findViewById(R.id.mAsc);
        mNoLimit = (TextView) findViewById(R.id.mNoLimit);
        mLimit1 = (TextView) findViewById(R.id.mLimit1);
        mLimit2 = (TextView) findViewById(R.id.mLimit2);

        mDoubleslideWithrule = (RangeSeekBar) findViewById(R.id.doubleslide_withoutrule);
        mRange = (TextView) findViewById(R.id.mRange);

        resetBrand = (TextView) findViewById(R.id.fram_reset_but);
        mRelateLay = (RelativeLayout) findViewById(R.id.select_frame_lay);
        okBrand = (TextView) findViewById(R.id.fram_ok_but);

        mChangXuan.setOnClickListener(mOnClickListener);
        mTeDing.setOnClickListener(mOnClickListener);
        mXianJin.setOnClickListener(mOnClickListener);
        mDesc.setOnClickListener(mOnClickListener);
        mAsc.setOnClickListener(mOnClickListener);
        mNoLimit.setOnClickListener(mOnClickListener);
        mLimit1.setOnClickListener(mOnClickListener);
        mLimit2.setOnClickListener(mOnClickListener);

        resetBrand.setOnClickListener(mOnClickListener);
        okBrand.setOnClickListener(mOnClickListener);
        // A click listener makes the frame clickable; its case does nothing, so taps on the
        // panel's background are consumed.
        mRelateLay.setOnClickListener(mOnClickListener);

        setUpList();
        setListener();

    }


    private void setListener() {
        // This label matches the 0 to 20000 range and progress set on the next two lines; after
        // that, onRangeChanged rewrites it.
        mRange.setText("0-20000百万币");
        mDoubleslideWithrule.setRange(0, 20000);
        mDoubleslideWithrule.setProgress(0, 20000);

        mDoubleslideWithrule.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The int cast truncates, so a left value of 1234.7 is stored and shown as 1234.
                MinPrice = (int) leftValue;
                MaxPrice = (int) rightValue;
                mRange.setText(MinPrice+"-"+MaxPrice+"百万币");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    private void setUpList() {

        // Exactly one sort view starts selected; later clicks can leave neither selected.
        if (isAsc_Price) {

            mDesc.setSelected(false);
            mAsc.setSelected(true);

        }else {
            mDesc.setSelected(true);
            mAsc.setSelected(false);
        }
    }

    private OnClickListenerWrapper mOnClickListener = new OnClickListenerWrapper() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                // In the payment group the clicked view toggles and the other two are cleared, so
                // at most one is selected. Clicking the selected one leaves none.
                case R.id.mChangXuan:
                    if (mChangXuan.isSelected()) {
                        mChangXuan.setSelected(false);
                    }else {
                        mChangXuan.setSelected(true);
                    }
                    mTeDing.setSelected(false);
                    mXianJin.setSelected(false);

                    break;
                case R.id.mTeDing:
                    mChangXuan.setSelected(false);

                    if (mTeDing.isSelected()) {
                        mTeDing.setSelected(false);
                    }else {
                        mTeDing.setSelected(true);
                    }
                    mXianJin.setSelected(false);

                    break;
                case R.id.mXianJin:
                    mChangXuan.setSelected(false);
                    mTeDing.setSelected(false);

                    if (mXianJin.isSelected()) {
                        mXianJin.setSelected(false);
                    }else {
                        mXianJin.setSelected(true);
                    }
                    break;
                // Sort views follow the same rule: at most one is selected, and clicking the
                // selected one clears both.
                case R.id.mDesc:

                    if (mDesc.isSelected()) {
                        mDesc.setSelected(false);
                    }else {
                        mDesc.setSelected(true);
                    }
                    mAsc.setSelected(false);

                    break;
                case R.id.mAsc:
                    mDesc.setSelected(false);

                    if (mAsc.isSelected()) {
                        mAsc.setSelected(false);
                    }else {
                        mAsc.setSelected(true);
                    }
                    break;
                // The limit group acts like radio buttons: the clicked view is always selected and
                // the others are cleared. Only reset clears all three.
                case R.id.mNoLimit:
                    mNoLimit.setSelected(true);
                    mLimit1.setSelected(false);
                    mLimit2.setSelected(false);

                    break;
                case R.id.mLimit1:
                    mNoLimit.setSelected(false);
                    mLimit1.setSelected(true);
                    mLimit2.setSelected(false);

                    break;
                case R.id.mLimit2:
                    mNoLimit.setSelected(false);
                    mLimit1.setSelected(false);
                    mLimit2.setSelected(true);
                    break;
                // Reset clears every toggle and reports empty strings with 0 and 0. It does not
                // move the range bar or change MinPrice and MaxPrice.
                case R.id.fram_reset_but:
                    mChangXuan.setSelected(false);
                    mTeDing.setSelected(false);
                    mXianJin.setSelected(false);
                    mDesc.setSelected(false);
                    mAsc.setSelected(false);
                    mNoLimit.setSelected(false);
                    mLimit1.setSelected(false);
                    mLimit2.setSelected(false);

                    menuCallBack.getFilterList("", "", "", 0, 0);

                    break;
                case R.id.fram_ok_but:
                    /**
                     * 支付方式
                     * txpay 特定
                     * xjpay 现金
                     * cxpay 畅销
                     */
                    String pay = "";
                    // The toggle rules keep at most one payment view selected, so the order of
                    // this chain does not matter. For example, with only mTeDing selected, pay
                    // becomes "txpay", and with none selected it stays empty.
                    if (mChangXuan.isSelected()) {
                        pay = "cxpay";
                    } else if (mTeDing.isSelected()) {
                        pay = "txpay";
                    }else if (mXianJin.isSelected()) {
                        pay = "xjpay";
                    }

                    String sort ="";
                    /**
                     * sort 排序 desc 降序（高-低） asc 升序
                     */
                    if (mDesc.isSelected()) {
                        sort = "desc";
                    }else if (mAsc.isSelected()) {
                        sort = "asc";
                    }

                    if (!mNoLimit.isSelected() && !mLimit1.isSelected()) {
                        mLimit2.isSelected();
                    }

                    // The third argument is always empty here. The prices are the bounds from the
                    // last range change, or 0 and 0 if the bar never reported one.
                    menuCallBack.getFilterList(pay,sort,"",MinPrice,MaxPrice);

                    break;
                case R.id.select_frame_lay:
                    break;
            }
        }
    };


    /**
     * Must be called before the user can press reset or OK.
     */
    public void setCloseMenuCallBack(CloseMenuCallBack menuCallBack) {
        this.menuCallBack = menuCallBack;
    }

    /**
     * getFilterList receives a payment code ("cxpay", "txpay", "xjpay" or empty), a sort code
     * ("desc", "asc" or empty), a third string and the integer price bounds.
     */
    public interface CloseMenuCallBack {
       void setupCloseMean();
       void getFilterList(String pay,String sort,String yuyue,int MinPrice,int MaxPrice);
    }



}
