/*
 * Renders the buyer's reservation records into item_mytransaction rows and exposes three button
 * callbacks. convert fills the images, time and coin amounts, then maps the chk status code to a
 * status label and to which of the cancel, confirm and appeal buttons are visible. Each button
 * forwards its click, with the row's current position, to the matching callback if one is set.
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

import java.util.List;

//我的购买页面
public class MyTranscationAdapter_Buyer extends BaseQuickAdapter<MyTranscationModel, BaseViewHolder> {

    public MyTranscationAdapter_Buyer(List<MyTranscationModel> data) {
        super(R.layout.item_mytransaction, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyTranscationModel item) {


        // The first image comes from the app config rather than the record, so every row shows the
        // same head portrait. The second image is the record's own photo.
        FrescoUtil.display(helper.getView(R.id.mImage1),
                AppConfigManager.getInitedAppConfig().getHeadPortrait(), true);
        FrescoUtil.display(helper.getView(R.id.mImage2), item.getSphoto(), true);
        helper.setText(R.id.mTime, "预约时间：" + item.getTimes());
        // The same coin value appears twice, once with the currency suffix and once bare, e.g.
        // "20百万币" and "20".
        helper.setText(R.id.mIntegralNum, item.getGcoinc() + "百万币");
        helper.setText(R.id.mIntegralNum2, item.getGcoinc());

        // Codes 0 and 5 show cancel, 5 also shows confirm, 15 shows only appeal, and 4, 10, 16 and
        // 17 hide the whole button bar. Branches that show the bar set all three buttons, since a
        // recycled row may arrive with any mix of them visible.
        if (item.getChk() == 0) {//待确认
            helper.setText(R.id.mStatus, "待确认");
            helper.getView(R.id.mLayout_StatusButton).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_CancelOrder).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_Confirm).setVisibility(View.GONE);
            helper.getView(R.id.btn_Appeal).setVisibility(View.GONE);

        } else if (item.getChk() == 4) {//预约失败
            helper.setText(R.id.mStatus, "预约失败");
            helper.getView(R.id.mLayout_StatusButton).setVisibility(View.GONE);

        } else if (item.getChk() == 5) {//预约成功
            helper.setText(R.id.mStatus, "预约成功");
            helper.getView(R.id.mLayout_StatusButton).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_CancelOrder).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_Confirm).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_Appeal).setVisibility(View.GONE);

        } else if (item.getChk() == 10) {//付款成功
            helper.setText(R.id.mStatus, "付款成功");
            helper.getView(R.id.mLayout_StatusButton).setVisibility(View.GONE);

        } else if (item.getChk() == 15) {//交易成功
            helper.setText(R.id.mStatus, "交易成功");
            helper.getView(R.id.mLayout_StatusButton).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_CancelOrder).setVisibility(View.GONE);
            helper.getView(R.id.btn_Confirm).setVisibility(View.GONE);
            helper.getView(R.id.btn_Appeal).setVisibility(View.VISIBLE);

        } else if (item.getChk() == 16) {//付款失败
            helper.setText(R.id.mStatus, "付款失败");
            helper.getView(R.id.mLayout_StatusButton).setVisibility(View.GONE);

        } else if (item.getChk() == 17) {//付款失败
            helper.setText(R.id.mStatus, "付款失败");
            helper.getView(R.id.mLayout_StatusButton).setVisibility(View.GONE);

        }

        //取消订单
        helper.getView(R.id.btn_CancelOrder).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Listeners are reattached on each bind. The position is read when the tap
                // happens, and nothing happens if no callback is registered.
                if (mOnCancelOrderClick != null) {
                    mOnCancelOrderClick.onCancelOrderClick(view, helper.getAdapterPosition());
                }
            }
        });

        //确认
        helper.getView(R.id.btn_Confirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mOnConfirmClick != null) {
                    mOnConfirmClick.onConfirmClick(view, helper.getAdapterPosition());
                }
            }
        });

        //申诉
        helper.getView(R.id.btn_Appeal).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mOnAppealOrderClick != null) {
                    mOnAppealOrderClick.onAppealOrderClick(view, helper.getAdapterPosition());
                }
            }
        });


    }

    /**
     * Each of the three callbacks is optional and shared across rows. Its setter may be called at
     * any time, because the listeners read the field on each click.
     */
    private OnConfirmClick mOnConfirmClick;

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
    }

    public interface OnConfirmClick {
        void onConfirmClick(View view, int position);
    }

    private OnCancelOrderClick mOnCancelOrderClick;

    public void setOnCancelOrderClick(OnCancelOrderClick onCancelOrderClick) {
        mOnCancelOrderClick = onCancelOrderClick;
    }

    public interface OnCancelOrderClick {
        void onCancelOrderClick(View view, int position);
    }

    private OnAppealOrderClick mOnAppealOrderClick;

    public void setOnAppealOrderClick(OnAppealOrderClick onAppealOrderClick) {
        mOnAppealOrderClick = onAppealOrderClick;
    }

    public interface OnAppealOrderClick {
        void onAppealOrderClick(View view, int position);
    }

}
