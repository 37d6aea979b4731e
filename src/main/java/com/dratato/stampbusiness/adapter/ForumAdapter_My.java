/*
 * Binds each ForumModel to an item_forum_my row and picks one of two sets of fields depending on
 * whether the item has an sname. Without an sname, the row uses the plain title, content and
 * address getters, takes the name from the app config's nickname and shows a review state from
 * getVerify(). With an sname, it uses the s-prefixed getters and shows a booking state from
 * getChk(). Taps on the contact button go to the OnContactClick callback, which is stored through
 * setOnContactClick.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.ForumModel;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ForumAdapter_My extends BaseQuickAdapter<ForumModel, BaseViewHolder> {
    public ForumAdapter_My(List<ForumModel> data) {
        super(R.layout.item_forum_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumModel item) {
        // The contact button is shown only when the item has a non-empty sphone. Both branches set
        // visibility, so a recycled row takes the state of its current item.
        if(Common.empty(item.getSphone())){
            helper.getView(R.id.btn_ContactTa).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.btn_ContactTa).setVisibility(View.VISIBLE);
        }
        // A new listener is attached on each bind. It reads helper.getAdapterPosition() when the
        // click happens rather than capturing a position at bind time.
        helper.getView(R.id.btn_ContactTa).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With no callback registered, a tap on the contact button does nothing.
                if(mOnContactClick !=null){
                    mOnContactClick.onContactClick(v,helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.mSaleStatus).setVisibility(View.GONE);//售出状态
        helper.getView(R.id.btn_Status).setVisibility(View.VISIBLE);//审核状态
        // An empty sname selects the plain fields and getVerify(); otherwise the s-prefixed fields
        // and getChk() are used.
        if(Common.empty(item.getSname())){
            helper.setText(R.id.mTitle, item.getTitle());
            helper.setText(R.id.mContent, item.getCont());
            helper.setText(R.id.mLocation, item.getAddr());
            helper.setText(R.id.mName, AppConfigManager.getInitedAppConfig().getNicname());
            // getVerify() 0, 1 and -1 map to "审核中" (under review, gray), "审核通过" (approved, yellow)
            // and "审核未通过" (not approved, gray).
            if (item.getVerify() == 0.0f) {
                helper.setText(R.id.btn_Status, "审核中");
                helper.setTextColor(R.id.btn_Status, mContext.getResources().getColor(R.color.hint_gray));
            } else if (item.getVerify() == 1.0f) {
                helper.setText(R.id.btn_Status, "审核通过");
                helper.setTextColor(R.id.btn_Status, mContext.getResources().getColor(R.color.yellow_default));
            } else if (item.getVerify() == -1.0f) {
                helper.setText(R.id.btn_Status, "审核未通过");
                helper.setTextColor(R.id.btn_Status, mContext.getResources().getColor(R.color.hint_gray));
            }
        }else {
            helper.setText(R.id.mTitle, item.getStitle());
            helper.setText(R.id.mContent, item.getScont());
            helper.setText(R.id.mLocation, item.getSaddr());
            helper.setText(R.id.mName, item.getSname());
            // getChk() 0, 4 and 5 map to "确认中" (confirming, gray), "预约失败" (booking failed, gray)
            // and "预约成功" (booking succeeded, yellow).
            if(item.getChk()==0){
                helper.setText(R.id.btn_Status, "确认中");
                helper.setTextColor(R.id.btn_Status, mContext.getResources().getColor(R.color.hint_gray));
            }else if(item.getChk()==4){
                helper.setText(R.id.btn_Status, "预约失败");
                helper.setTextColor(R.id.btn_Status, mContext.getResources().getColor(R.color.hint_gray));
            }else if(item.getChk()==5){
                helper.setText(R.id.btn_Status, "预约成功");
                helper.setTextColor(R.id.btn_Status, mContext.getResources().getColor(R.color.yellow_default));
            }
        }
        // When the item has no sphoto, the head portrait from the app config is displayed in
        // mImage instead.
        if (Common.empty(item.getSphoto())) {
            FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage), AppConfigManager.getInitedAppConfig().getHeadPortrait(),true);
        } else {
            FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage), item.getSphoto(),true);
        }
        helper.setText(R.id.mTime, item.getTimes());
        // The amount is appended after the label "待出售百万币：", so a gcoinc of 50 shows as that label
        // followed by 50.
        helper.setText(R.id.mIntegralNum, "待出售百万币：" + item.getGcoinc());
    }

    /**
     * Null until setOnContactClick is called; the click handler checks it before each use.
     */
    private OnContactClick mOnContactClick;

    public void setOnContactClick(OnContactClick onContactClick) {
        mOnContactClick = onContactClick;
    }

    /**
     * Receives the tapped view and the adapter position of its row at the time of the tap.
     */
    public interface OnContactClick {
        void onContactClick(View view, int position);
    }
}
