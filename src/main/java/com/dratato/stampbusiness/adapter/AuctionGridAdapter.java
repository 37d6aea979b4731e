/*
 * Binds each AuctionProductModel to an auction_item cell in a BaseQuickAdapter list: the title,
 * the current price after a fixed label, the li_photo image through FrescoUtil, and a status line
 * chosen from the is_over code.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.AuctionProductModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 拍卖界面展示适配器
 */

public class AuctionGridAdapter extends BaseQuickAdapter<AuctionProductModel, BaseViewHolder> {
    public AuctionGridAdapter(List<AuctionProductModel> data) {
        super(R.layout.auction_item, data);
    }

    /**
     * BaseQuickAdapter calls this for each bound position. Every view is set again on each call
     * because the holder may still carry an earlier item's values.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, AuctionProductModel item) {
        //标题
        baseViewHolder.setText(R.id.mTitle, item.getTitle());
        //价格
        baseViewHolder.setText(R.id.mPrice, "当前价：¥ " + item.getMoenys());
        //图片
        SimpleDraweeView drawee = baseViewHolder.getView(R.id.mImage);
        FrescoUtil.display(drawee, item.getLi_photo(), true);
        //状态
        int state = item.getIs_over();
        // Codes 0 to 5 each get their own label. Code 0 and any other value, such as 6 or -1, both
        // show popular_auctioning_text, so every branch writes mStatus and a recycled cell never
        // keeps the previous item's status.
        if (state == 0) {
            //拍卖中
            baseViewHolder.setText(R.id.mStatus, mContext.getResources().getString(R.string.popular_auctioning_text));
        } else if (state == 1) {
            baseViewHolder.setText(R.id.mStatus, mContext.getResources().getString(R.string.to_paid));
        } else if (state == 2) {
            baseViewHolder.setText(R.id.mStatus, mContext.getResources().getString(R.string.leak_detection));
        } else if (state == 3) {
            baseViewHolder.setText(R.id.mStatus, mContext.getResources().getString(R.string.auction_completed));
        } else if (state == 4) {
            //流拍中
            baseViewHolder.setText(R.id.mStatus, "流拍中");
        } else if (state == 5) {
            //即将开拍
            baseViewHolder.setText(R.id.mStatus, "即将开拍");
        } else {
            baseViewHolder.setText(R.id.mStatus, mContext.getResources().getString(R.string.popular_auctioning_text));
        }
    }
}
