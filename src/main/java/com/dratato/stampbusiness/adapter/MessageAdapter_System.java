/*
 * Binds MessageModel_System items to the shared message layout by type. Type 2 fills the
 * registration section with title, date and hour, hospital, department, name, points spent and
 * card. Type 1 fills the result section with text, a formatted time and a detail button leading to
 * CheckHistoryActivity. Every other type shows only an image loaded from the card field and the
 * time.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.MessageModel_System;
import com.dratato.stampbusiness.mvp.view.activity.CheckHistoryActivity;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MessageAdapter_System  extends BaseQuickAdapter<MessageModel_System, BaseViewHolder> {
    public MessageAdapter_System(List<MessageModel_System> list) {
        super(R.layout.system_message_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageModel_System bean) {
        // All three sections get an explicit visibility in every branch; because rows are
        // recycled, leaving one out would let a previous item's section show through.
        if (bean.getType() == 2){
            holder.getView(R.id.mLayout_Register).setVisibility(View.VISIBLE);
            holder.getView(R.id.mLayout_Result).setVisibility(View.GONE);
            holder.getView(R.id.mImage).setVisibility(View.GONE);

            holder.setText(R.id.mTitle,bean.getTitle());
            // The registration date and hour strings are joined with a single space and shown as
            // they are, with no conversion.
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
            // The long product turns 1,700,000,000 into 1,700,000,000,000 before TimeUtil formats
            // it as year-month-day hour:minute.
            holder.setText(R.id.mTime, TimeUtil.longToString(bean.getTime()*1000L,"yyyy-MM-dd HH:mm"));

            holder.getView(R.id.btn_LookDetail).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Starts CheckHistoryActivity with no bundle and the right-in, left-out
                    // animation pair.
                    Common.openActivity(mContext, CheckHistoryActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                }
            });
        }else{
            holder.getView(R.id.mLayout_Register).setVisibility(View.GONE);
            holder.getView(R.id.mLayout_Result).setVisibility(View.GONE);
            holder.getView(R.id.mImage).setVisibility(View.VISIBLE);
            // In this fallback branch the card value is loaded as an image through FrescoUtil
            // rather than shown as text.
            FrescoUtil.display((SimpleDraweeView) holder.getView(R.id.mImage),bean.getCard());
            holder.setText(R.id.mTime, TimeUtil.longToString(bean.getTime()*1000L,"yyyy-MM-dd HH:mm"));
        }

    }
}
