/*
 * Binds each transaction record to an item_mytransaction row: two images, the time, the coin
 * amount, then a status label and a set of action buttons picked from the record's chk code and,
 * for code 10, its sschk code. Clicks on the cancel, confirm and appeal buttons go to three
 * optional callbacks that the owning screen registers through the setters. Each callback gets the
 * clicked view and the holder's adapter position as read at click time. Listeners are attached
 * again on every bind, so a recycled row always reports its current position.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.MyTranscationModel;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyTranscationAdapter_Seller extends BaseQuickAdapter<MyTranscationModel, BaseViewHolder> {
    public MyTranscationAdapter_Seller(List<MyTranscationModel> data) {
        super(R.layout.item_mytransaction, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MyTranscationModel item) {
        // mImage2 takes its picture from the app-wide config rather than from the item, so every
        // row shows the same head portrait; mImage1 shows the item's own photo.
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage2), AppConfigManager.getInitedAppConfig().getHeadPortrait(), true);
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage1), item.getPhoto(), true);
        helper.setText(R.id.mTime, "预约时间："+item.getTimes());
        // The same gcoinc value appears twice: here with a "million coins" suffix, and bare in
        // mIntegralNum2.
        helper.setText(R.id.mIntegralNum, item.getGcoinc() + "百万币");
        helper.setText(R.id.mIntegralNum2, item.getGcoinc());

        // Each chk branch sets the status text and the button visibility. For example, code 0
        // shows "pending confirmation" with only the cancel button. A code not listed here (say 3)
        // changes neither the text nor the buttons, so a recycled row keeps whatever the previous
        // item left.
        if (item.getChk() == 0){
            helper.setText(R.id.mStatus,"待确认");
            helper.getView(R.id.mLayout_StatusButton).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_CancelOrder).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_Confirm).setVisibility(View.GONE);
            helper.getView(R.id.btn_Appeal).setVisibility(View.GONE);
            helper.getView(R.id.btn_Appealing).setVisibility(View.GONE);
        }else if (item.getChk() == 4){
            helper.setText(R.id.mStatus,"预约失败");
            helper.getView(R.id.mLayout_StatusButton).setVisibility(View.GONE);
        }else if (item.getChk() == 5){
            helper.setText(R.id.mStatus,"预约成功");
            helper.getView(R.id.mLayout_StatusButton).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_CancelOrder).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_Confirm).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_Appeal).setVisibility(View.GONE);
            helper.getView(R.id.btn_Appealing).setVisibility(View.GONE);
        }else if (item.getChk() == 10){
            helper.setText(R.id.mStatus,"付款成功");
            helper.getView(R.id.mLayout_StatusButton).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_CancelOrder).setVisibility(View.GONE);
            helper.getView(R.id.btn_Confirm).setVisibility(View.GONE);
            if (item.getSschk() == 0){
                helper.setText(R.id.btn_Appealing,"申诉审核中");
                helper.getView(R.id.btn_Appeal).setVisibility(View.GONE);
                helper.getView(R.id.btn_Appealing).setVisibility(View.VISIBLE);
            }else if (item.getSschk() == 1){
                helper.setText(R.id.btn_Appealing,"申诉成功");
                helper.getView(R.id.btn_Appeal).setVisibility(View.GONE);
                helper.getView(R.id.btn_Appealing).setVisibility(View.VISIBLE);
            }else if (item.getSschk() == 2){
                helper.setText(R.id.btn_Appealing,"申诉失败");
                helper.getView(R.id.btn_Appeal).setVisibility(View.GONE);
                helper.getView(R.id.btn_Appealing).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.btn_Appeal).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_Appealing).setVisibility(View.GONE);
            }
        }else if (item.getChk() == 15){
            helper.setText(R.id.mStatus,"交易成功");
            helper.getView(R.id.mLayout_StatusButton).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_CancelOrder).setVisibility(View.GONE);
            helper.getView(R.id.btn_Confirm).setVisibility(View.GONE);
            helper.getView(R.id.btn_Appeal).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_Appealing).setVisibility(View.GONE);
        }else if (item.getChk() == 16){
            helper.setText(R.id.mStatus,"付款失败");
            helper.getView(R.id.mLayout_StatusButton).setVisibility(View.GONE);
        }else if (item.getChk() == 17){
            helper.setText(R.id.mStatus,"付款失败");
            helper.getView(R.id.mLayout_StatusButton).setVisibility(View.GONE);
        }

        // The listeners are set whatever the buttons' visibility. The null checks let the screen
        // leave a callback unset, in which case the tap does nothing.
        helper.getView(R.id.btn_CancelOrder).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnCancelOrderClick != null)
                    mOnCancelOrderClick.onCancelOrderClick(v,helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.btn_Confirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnConfirmClick != null)
                    mOnConfirmClick.onConfirmClick(v,helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.btn_Appeal).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnAppealOrderClick != null)
                    mOnAppealOrderClick.onAppealOrderClick(v,helper.getAdapterPosition());
            }
        });
    }

    /**
     * Each setter replaces any earlier callback, so each button kind has at most one listener.
     */
    private OnConfirmClick mOnConfirmClick;

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
    }

    public interface OnConfirmClick {
        void onConfirmClick(View v, int position);
    }

    private OnCancelOrderClick mOnCancelOrderClick;

    public void setOnCancelOrderClick(OnCancelOrderClick onCancelOrderClick) {
        mOnCancelOrderClick = onCancelOrderClick;
    }

    public interface OnCancelOrderClick{
        void onCancelOrderClick(View v,int position);
    }

    private OnAppealOrderClick mOnAppealOrderClick;

    public void setOnAppealOrderClick(OnAppealOrderClick onAppealOrderClick) {
        mOnAppealOrderClick = onAppealOrderClick;
    }

    public interface OnAppealOrderClick{
        void onAppealOrderClick(View v,int position);
    }

}
