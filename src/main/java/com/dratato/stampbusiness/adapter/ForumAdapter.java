/*
 * Binds forum sale posts to item_forum: title, poster name and photo, time, coin amount, content,
 * address, a contact button, and a sale status with an appointment button. The appointment button
 * depends on chk and isapp. When chk is 0 or 1, isapp 1 gives an active yellow 立即预约 and any other
 * isapp gives a grey processing label. When chk is 2, the button shows a grey sold-out label. Both
 * owner-set callbacks receive the current adapter position. The appointment callback fires only
 * when the same chk and isapp test allows it.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.ForumModel;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ForumAdapter extends BaseQuickAdapter<ForumModel, BaseViewHolder> {

    /**
     * Both callbacks are optional, and each handler checks for null before calling.
     */
    private OnAppointmentClick mOnAppointmentClick;
    private OnContactClick mOnContactClick;

    public void setOnContactClick(OnContactClick onContractClick) {
        this.mOnContactClick = onContractClick;
    }

    public void setOnAppointmentClick(OnAppointmentClick onAppointmentClick) {
        this.mOnAppointmentClick = onAppointmentClick;
    }

    public interface OnAppointmentClick{
        void onAppointmentClick(View view, int position);
    }

    public interface OnContactClick{
        void onContactClick(View view, int position);
    }
    public ForumAdapter(List<ForumModel> data) {
        super(R.layout.item_forum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumModel item) {

        // The contact button is GONE when there is no phone, so the contact callback only fires
        // for posts that have one.
        if(Common.empty(item.getPhone())){ //联系电话为空
            helper.getView(R.id.btn_ContactTa).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_ContactTa).setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.btn_ContactTa).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mOnContactClick != null) {
                    mOnContactClick.onContactClick(view, helper.getAdapterPosition());
                }
            }
        });//点击联系他按钮

        helper.setText(R.id.mTitle,item.getTitle());
        helper.setText(R.id.mName,item.getName()); //姓名
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),item.getPhoto(), true);

        helper.setText(R.id.mTime,item.getTimes()); //发布时间
        // For example, gcoinc 20 shows 待出售百万币：20.
        helper.setText(R.id.mIntegralNum,"待出售百万币："+item.getGcoinc());
        helper.setText(R.id.mContent,item.getCont()); //详细内容
        helper.setText(R.id.mLocation,item.getAddr()); //地址

        // chk 0 and chk 1 differ only in the status text; the button styling is the same for both.
        if(item.getChk()==0){ //未出售
            helper.setText(R.id.mSaleStatus,"未出售");
            if (item.getIsapp()==1){
                helper.setText(R.id.btn_Status,"立即预约");
                helper.setTextColor(R.id.btn_Status,mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.btn_Status,R.drawable.bg_button_yellow_forum);
            } else {
                helper.setText(R.id.btn_Status,"预约处理中");
                helper.setTextColor(R.id.btn_Status,mContext.getResources().getColor(R.color.hint_gray));
                helper.setBackgroundRes(R.id.btn_Status,R.drawable.bg_button_gray);
            }

        } else if(item.getChk()==1){
            helper.setText(R.id.mSaleStatus,"出售中");
            if (item.getIsapp()==1){
                helper.setText(R.id.btn_Status,"立即预约");
                helper.setTextColor(R.id.btn_Status,mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.btn_Status,R.drawable.bg_button_yellow_forum);
            } else {
                helper.setText(R.id.btn_Status,"预约处理中");
                helper.setTextColor(R.id.btn_Status,mContext.getResources().getColor(R.color.hint_gray));
                helper.setBackgroundRes(R.id.btn_Status,R.drawable.bg_button_gray);
            }

        } else if(item.getChk()==2){
            // chk 2 ignores isapp. A chk outside 0 to 2 matches no branch, so mSaleStatus and
            // btn_Status keep whatever the recycled row last showed.
            helper.setText(R.id.mSaleStatus,"已售完");
            helper.setText(R.id.btn_Status,"无法预约");
            helper.setTextColor(R.id.btn_Status,mContext.getResources().getColor(R.color.hint_gray));
            helper.setBackgroundRes(R.id.btn_Status,R.drawable.bg_button_gray);
        }

        // This listener is attached in every state. For chk below 2 with isapp not 1, the grey
        // processing button takes the tap but calls nothing.
        helper.getView(R.id.btn_Status).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //未售完且可预约时才响应
                if (item.getChk() < 2 && item.getIsapp() == 1 && mOnAppointmentClick != null) {
                    mOnAppointmentClick.onAppointmentClick(view, helper.getAdapterPosition());
                }
            }
        });//立即预约按钮
    }
}
