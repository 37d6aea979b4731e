/*
 * Binds the replies under a post: each row shows an avatar, nickname, optional text, time, an
 * optional image grid, a delete control and a total-reply link. Clicks on the link, the text, the
 * reply button and the delete control are each routed to their own optional callback, together
 * with the row position read at click time. The text and the reply button share one callback, and
 * a flag tells them apart.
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

import java.util.List;

public class TreasureInspirationDetailAdapter extends BaseQuickAdapter<TreasureInspirationDetailModel, BaseViewHolder> {
    /**
     * Points to the grid of the row bound last, because each call to convert overwrites it.
     */
    private NineGridLayoutView nineGridLayoutView;
    private OnLookMoreReplyClick mOnLookMoreReplyClick;
    private onReplyClick onReplyClick;
    private onDeleteClick onDeleteClick;

    public TreasureInspirationDetailAdapter(List<TreasureInspirationDetailModel> data) {
        super(R.layout.item_treasure_inspiration_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreasureInspirationDetailModel bean) {
        nineGridLayoutView = helper.getView(R.id.layout_nine_grid);
        FrescoUtil.display(helper.getView(R.id.mImage), bean.getHeadPortrait(), true);
        helper.setText(R.id.mName, bean.getNicname());
        if (Common.empty(bean.getShow())) {
            helper.getView(R.id.mTitle).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mTitle).setVisibility(View.VISIBLE);
            helper.setText(R.id.mTitle, bean.getShow());
        }
        helper.setText(R.id.mTime, bean.getTime());
        // Only non-empty thumb lists reach the grid; an empty one hides it.
        if (!Common.empty(bean.getThumb())) {
            nineGridLayoutView.setVisibility(View.VISIBLE);
            nineGridLayoutView.setUrlList(bean.getThumb());
        } else {
            nineGridLayoutView.setVisibility(View.GONE);
        }
        // The delete control appears only when is_delte equals exactly 1. Any other value hides
        // it.
        if (bean.getIs_delte() == 1) {
            helper.getView(R.id.mLayout_Delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mLayout_Delete).setVisibility(View.GONE);
        }
        // The reply link appears only for a positive count, so 5 shows 共5条回复> and 0 hides the
        // link.
        if (bean.getReply_number() > 0) {
            helper.getView(R.id.mTotalReply).setVisibility(View.VISIBLE);
            helper.setText(R.id.mTotalReply, "共" + bean.getReply_number() + "条回复>");
        } else {
            helper.getView(R.id.mTotalReply).setVisibility(View.GONE);
        }
        // Listeners are set again on every bind because views are recycled. Each new listener
        // replaces the old one and captures the item now in the row.
        helper.getView(R.id.mTotalReply).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnLookMoreReplyClick != null) {
                    mOnLookMoreReplyClick.onLookMoreReplyClick(v, helper.getAdapterPosition());
                }
            }
        });
        // Tapping the text reports isFromBtn as false, while the reply button below reports true.
        // Both pass this row's id as the reply id.
        helper.getView(R.id.mTitle).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onReplyClick != null) {
                    onReplyClick.onReplyClick(v, helper.getAdapterPosition(), bean.getId(), false);
                }
            }
        });
        helper.getView(R.id.mReply).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onReplyClick != null) {
                    onReplyClick.onReplyClick(v, helper.getAdapterPosition(), bean.getId(), true);
                }
            }
        });
        // The position comes from getAdapterPosition at click time, which can be
        // RecyclerView.NO_POSITION while a layout update is pending.
        helper.getView(R.id.mLayout_Delete).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onDeleteClick != null) {
                    onDeleteClick.onDeleteClick(v, helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnLookMoreReplyClick(OnLookMoreReplyClick onLookMoreReplyClick) {
        mOnLookMoreReplyClick = onLookMoreReplyClick;
    }

    public interface OnLookMoreReplyClick {
        void onLookMoreReplyClick(View view, int position);
    }

    /**
     * Stores the reply callback. A null value makes the text and reply taps do nothing.
     */
    public void setonReplyClick(TreasureInspirationDetailAdapter.onReplyClick onReplyClick) {
        this.onReplyClick = onReplyClick;
    }

    public interface onReplyClick {
        void onReplyClick(View view, int position, String replyId, boolean isFromBtn);
    }

    public void setonDeleteClick(TreasureInspirationDetailAdapter.onDeleteClick onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
    }

    public interface onDeleteClick {
        void onDeleteClick(View view, int position);
    }
}
