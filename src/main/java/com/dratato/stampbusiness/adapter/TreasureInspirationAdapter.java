/*
 * Binds posts into a single-layout list: the avatar image, nickname, title, an optional body, an
 * optional latest-reply time, the reply count and a nine-image grid. Each optional part is hidden
 * when its source value is empty, so rows without it take no space.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.TreasureInspirationModel;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.NineGridLayoutView;

import java.util.List;

public class TreasureInspirationAdapter extends BaseQuickAdapter<TreasureInspirationModel, BaseViewHolder> {

    /**
     * Points to the grid of whichever row was bound most recently, because convert overwrites it
     * on every bind.
     */
    private NineGridLayoutView nineGridLayoutView;

    public TreasureInspirationAdapter(List<TreasureInspirationModel> data) {
        super(R.layout.item_treasure_inspiration, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreasureInspirationModel item) {
        nineGridLayoutView = helper.getView(R.id.layout_nine_grid);

        FrescoUtil.display(helper.getView(R.id.mImage), item.getHeadPortrait(), true);
        helper.setText(R.id.mName, item.getNicname());
        helper.setText(R.id.mTitle, item.getTitle());
        // Every optional view is set in both branches, so a recycled row never shows text left
        // over from another post.
        if (Common.empty(item.getShow())) {
            helper.getView(R.id.mContent).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mContent).setVisibility(View.VISIBLE);
            helper.setText(R.id.mContent, item.getShow());
        }
        if (Common.empty(item.getUpdate_time())) {
            helper.getView(R.id.mLatestReply).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mLatestReply).setVisibility(View.VISIBLE);
            helper.setText(R.id.mLatestReply, "最新回复：" + item.getUpdate_time());
        }
        // Appending an empty string turns the integer count into text, so setText takes the text
        // overload rather than the one expecting an int.
        helper.setText(R.id.mReplyNum, item.getReply() + "");
        // The grid is shown only when the photo list is non-empty and has at least one entry.
        // Otherwise it is hidden.
        if (!Common.empty(item.getPhoto()) && item.getPhoto().size() > 0) {
            nineGridLayoutView.setVisibility(View.VISIBLE);
            nineGridLayoutView.setUrlList(item.getPhoto());
        } else {
            nineGridLayoutView.setVisibility(View.GONE);
        }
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
