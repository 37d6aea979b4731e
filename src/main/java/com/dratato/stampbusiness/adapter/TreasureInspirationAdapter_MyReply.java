/*
 * Binds a user's replies into a list: each row shows the replier's avatar, nickname, the
 * replied-to title with a reply prefix, the time and the reply text. A button listener is taken in
 * the constructor and kept on the adapter.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.TreasureInspirationModel_MyReply;

import java.util.List;

public class TreasureInspirationAdapter_MyReply extends BaseQuickAdapter<TreasureInspirationModel_MyReply, BaseViewHolder> {
    private OnItemButtonClickListener mListener = null;

    public TreasureInspirationAdapter_MyReply(List<TreasureInspirationModel_MyReply> data, OnItemButtonClickListener listener) {
        super(R.layout.item_treasure_inspiration_reply, data);
        // The listener may be null, since nothing here checks it.
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TreasureInspirationModel_MyReply item) {
        FrescoUtil.display(helper.getView(R.id.mImage), item.getHeadPortrait(), true);
        helper.setText(R.id.mName, item.getNicname());
        // The title is prefixed so the row reads as a reply to that title. If the title is Hello,
        // the row shows 回复：Hello.
        helper.setText(R.id.mTheme, "回复：" + item.getTitle());
        helper.setText(R.id.mTime, item.getTime());
        helper.setText(R.id.mReply, item.getShow());
    }

    public interface OnItemButtonClickListener {
        //删除点击事件
        void onDeleteItemButtonClick(int position, String str);
        //点赞
        void addPraise(int position);
        //取消点赞
        void deletePraise(int position);
    }
}
