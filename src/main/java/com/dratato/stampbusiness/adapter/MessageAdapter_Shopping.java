/*
 * Binds MessageModel_System items to a shared layout that holds three alternative sections and
 * picks one by the item's type. Type 2 shows a registration block with title, date plus hour,
 * hospital, department, name, points spent and card. Type 1 shows a result block with text, a
 * formatted time and a detail button that opens MyOrderActivity. Any other type shows only an
 * image loaded from the card field, plus the time.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.MessageModel_System;
import com.dratato.stampbusiness.mvp.view.activity.MyOrderActivity;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MessageAdapter_Shopping extends BaseQuickAdapter<MessageModel_System, BaseViewHolder> {
    public MessageAdapter_Shopping(List<MessageModel_System> list) {
        super(R.layout.system_message_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageModel_System bean) {
        // Each branch sets visibility on all three sections, so a recycled row never shows two
        // sections at once.
        if (bean.getType() == 2){
            holder.getView(R.id.mLayout_Register).setVisibility(View.VISIBLE);
            holder.getView(R.id.mLayout_Result).setVisibility(View.GONE);
            holder.getView(R.id.mImage).setVisibility(View.GONE);

            holder.setText(R.id.mTitle,bean.getTitle());
            // Date and hour are joined with one space after the 时间 label, and this branch does no
            // timestamp conversion.
            holder.setText(R.id.mTime,"时间："+bean.getRegistration_time()+" "+bean.getHour());
            holder.setText(R.id.mHospitalName,bean.getHospital());
            holder.setText(R.id.mHospitalPart,bean.getPartment());
            holder.setText(R.id.mName,bean.getUsername());
            holder.setText(R.id.mIntegralNum,"消耗积分："+bean.getInteg());
            holder.setText(R.id.mCardNumber,bean.getCard());
        }else if (bean.getType() == 1){
            holder.getView(R.id.mLayout_Register).setVisibility(View.GONE);
            holder.getView(R.id.mLayout_Result).setVisibility(View.VISIBLE);
            holder.getView(R.id.mImage).setVisibility(View.GONE);
            holder.setText(R.id.mContent,bean.getShow());
            // Multiplying by 1000L makes this long arithmetic, e.g. 1,700,000,000 becomes
            // 1,700,000,000,000 before the pattern is applied.
            holder.setText(R.id.mTime, TimeUtil.longToString(bean.getTime()*1000L,"yyyy-MM-dd HH:mm"));

            holder.getView(R.id.btn_LookDetail).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Opens MyOrderActivity with a right-in, left-out animation and no extras.
                    Common.openActivity(mContext, MyOrderActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                }
            });
        }else{
            holder.getView(R.id.mLayout_Register).setVisibility(View.GONE);
            holder.getView(R.id.mLayout_Result).setVisibility(View.GONE);
            holder.getView(R.id.mImage).setVisibility(View.VISIBLE);
            // Here the card field is handed to FrescoUtil as an image address, whereas type 2
            // shows the same field as plain text.
            FrescoUtil.display((SimpleDraweeView) holder.getView(R.id.mImage),bean.getCard());
            holder.setText(R.id.mTime, TimeUtil.longToString(bean.getTime()*1000L,"yyyy-MM-dd HH:mm"));
        }

    }



}
