/*
 * Lists system notices. An unread marker shows only when chk is 0, the title and content are set,
 * and the timestamp is formatted with a year-month-day pattern. Tapping the link opens
 * WebViewActivity, passing the notice title and the timen value as its url.
 */
package com.dratato.stampbusiness.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.MessageCenterModel_Item;
import com.dratato.stampbusiness.mvp.view.activity.WebViewActivity;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.TimeUtil;

import java.util.List;

public class MessageCenterListAdapter_SystemNotice extends BaseQuickAdapter<MessageCenterModel_Item, BaseViewHolder> {

    public MessageCenterListAdapter_SystemNotice(List<MessageCenterModel_Item> list) {
        super(R.layout.item_messagecenter_systemtip, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MessageCenterModel_Item bean) {
        //0 未读
        if (bean.getChk()==0){
            // The marker is shown or hidden in both branches, so a recycled row reflects the
            // current item's chk value.
            holder.getView(R.id.mStatus).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.mStatus).setVisibility(View.GONE);
        }

        holder.setText(R.id.mTitle,bean.getTitle());
        holder.setText(R.id.mContent,bean.getCont());

        // When Common.empty reports no time, the text is cleared to an empty string so a recycled
        // row drops the older time; otherwise 1,700,000,000 becomes 1,700,000,000,000 before
        // formatting.
        if (!Common.empty(bean.getTimes())){
            holder.setText(R.id.mTime, TimeUtil.longToString( bean.getTimes()*1000L,"yyyy年MM月dd日  HH:mm"));
        }else{
            holder.setText(R.id.mTime, "");
        }

        holder.getView(R.id.mLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Bundle is built on each tap from the item captured at bind time.
                Bundle bundle = new Bundle();
                bundle.putString("title",bean.getTitle());
                // The keys title and url are what WebViewActivity is given; the url value comes
                // from getTimen.
                bundle.putString("url",bean.getTimen());
                Common.openActivity(mContext, WebViewActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
            }
        });
    }
}
