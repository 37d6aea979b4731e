/*
 * Binds each comment in a dialog's comment list to one row: avatar, nickname, text, time, an image
 * grid, and a delete area. Reply counts and nested replies are always hidden in this row. Tapping
 * the text calls the listener set through setonReplyClick, and tapping the delete area calls the
 * one set through setonDeleteClick. Each passes the holder's current adapter position, and nothing
 * happens if no listener is set. Listeners are read at tap time, so they may be registered after
 * the adapter is attached.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.TreasureInspirationDetailModel;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.NineGridLayoutView;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 灵感详情评论列表的适配器（弹窗）
 */

public class TreasureInspirationDetailAdapter_Dialog extends BaseQuickAdapter<TreasureInspirationDetailModel, BaseViewHolder> {

    private OnLookMoreReplyClick mOnLookMoreReplyClick;
    /**
     * Holds only the grid of the row bound most recently; convert reassigns it before every use,
     * so it carries nothing from one row to the next.
     */
    private NineGridLayoutView nineGridLayoutView;
    private onReplyClick onReplyClick;
    private onDeleteClick onDeleteClick;

    public TreasureInspirationDetailAdapter_Dialog(List<TreasureInspirationDetailModel> data) {
        super(R.layout.item_treasure_inspiration_detail, data);
    }

    /**
     * Every branch sets visibility both ways because holders are recycled; a row with no text or
     * pictures would otherwise show the views left by an earlier row.
     */
    @Override
    protected void convert(BaseViewHolder helper, TreasureInspirationDetailModel bean) {
        nineGridLayoutView = helper.getView(R.id.layout_nine_grid);
        //显示头像
        SimpleDraweeView mImage = helper.getView(R.id.mImage);
        FrescoUtil.display(mImage, bean.getHeadPortrait(), true);
        //显示名字
        helper.setText(R.id.mName, bean.getNicname());
        //显示内容
        if (Common.empty(bean.getShow())) {
            // Hiding the text view also removes the reply tap target that is registered on it
            // below.
            helper.getView(R.id.mTitle).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mTitle).setVisibility(View.VISIBLE);
            helper.setText(R.id.mTitle, bean.getShow());
        }
        //显示时间
        helper.setText(R.id.mTime, bean.getTime());
        //显示图片
        if (!Common.empty(bean.getThumb())) {
            nineGridLayoutView.setVisibility(View.VISIBLE);
            nineGridLayoutView.setUrlList(bean.getThumb());
        } else {
            nineGridLayoutView.setVisibility(View.GONE);
        }
//显示删除按钮
        if (bean.getIs_delte() == 1) {
            helper.getView(R.id.mLayout_Delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mLayout_Delete).setVisibility(View.GONE);
        }
        //以下是回复
        helper.getView(R.id.mTotalReply).setVisibility(View.GONE);
        helper.getView(R.id.mReply).setVisibility(View.GONE);
        //回复
        helper.getView(R.id.mTitle).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onReplyClick != null) {
                    //点击回复
                    onReplyClick.onReplyClick(v, helper.getAdapterPosition(), bean.getId(), false);
                }
            }
        });
        helper.getView(R.id.mLayout_Delete).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onDeleteClick != null) {
                    //删除
                    onDeleteClick.onDeleteClick(v, helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnLookMoreReplyClick {
        void onLookMoreReplyClick(View view, int position);
    }

    public void setOnLookMoreReplyClick(OnLookMoreReplyClick mOnLookMoreReplyClick) {
        this.mOnLookMoreReplyClick = mOnLookMoreReplyClick;
    }

    public interface onReplyClick {
        /**
         * isFromBtn is always false when called from this adapter.
         */
        void onReplyClick(View view, int position, String replyId, boolean isFromBtn);
    }

    public void setonReplyClick(onReplyClick onReplyClick) {
        this.onReplyClick = onReplyClick;
    }

    public interface onDeleteClick {
        void onDeleteClick(View view, int position);
    }

    public void setonDeleteClick(onDeleteClick onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
    }
}
