/*
 * Fills each message center row from a MessageCenterModel: an icon loaded through FrescoUtil, a
 * title, a text and a time string, each taken as given with no formatting. The count goes to a
 * TipView through that view's own setText.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.MessageCenterModel;
import com.dratato.stampbusiness.widget.TipView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MessageCenterListAdapter extends BaseQuickAdapter<MessageCenterModel, BaseViewHolder> {
    public MessageCenterListAdapter(List<MessageCenterModel> list) {
        super(R.layout.item_messagecenter, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageCenterModel bean) {
        // The icon is the only field loaded through FrescoUtil; the other fields are set as plain
        // text.
        FrescoUtil.display((SimpleDraweeView) holder.getView(R.id.mImage),bean.getIcon());
        holder.setText(R.id.mTitle,bean.getTitle());
        holder.setText(R.id.mContent,bean.getText());
        holder.setText(R.id.mTime,bean.getTimes());
        ((TipView)holder.getView(R.id.mNum)).setText(bean.getNum());
    }
}
