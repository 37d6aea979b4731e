/*
 * Binds circle messages to rows. The nickname and title are joined into one text, the time is
 * formatted as month-day, the poster's avatar is loaded, and the first photo, if there is one, is
 * shown in the right-hand image.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.MessageModel_Circle;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MessageAdapter_Circle extends BaseQuickAdapter<MessageModel_Circle, BaseViewHolder> {

    public MessageAdapter_Circle(List<MessageModel_Circle> list) {
        super(R.layout.commerce_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageModel_Circle bean) {
        // The two strings are joined with no separator, so they run together exactly as the model
        // holds them.
        holder.setText(R.id.mContent, bean.getNicname()+bean.getTitle());
        // The product is computed as a long before formatting, e.g. 1,700,000,000 becomes
        // 1,700,000,000,000.
        holder.setText(R.id.mTime,TimeUtil.longToString(bean.getTime()*1000L,"MM-dd"));

        // With no photos the right image is hidden; otherwise only element 0 of the photo list is
        // displayed.
        if (Common.empty(bean.getPhoto())){
            holder.getView(R.id.right_inco).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.right_inco).setVisibility(View.VISIBLE);
            FrescoUtil.display((SimpleDraweeView) holder.getView(R.id.right_inco),bean.getPhoto().get(0));
        }
        FrescoUtil.display((SimpleDraweeView) holder.getView(R.id.user_inco),bean.getHeadPortrait(),true);

    }
}
