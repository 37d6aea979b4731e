/*
 * Shows auction messages, giving each row a title, the final price and the user's own bid with a
 * yuan sign, a text body and a formatted time. Taps on the detail button go to the single listener
 * registered through setOnLookDetailClick, together with the clicked view and the row's current
 * adapter position.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.MessageModel_Auction;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;

import java.util.List;

public class MessageAdapter_Auction  extends BaseQuickAdapter<MessageModel_Auction, BaseViewHolder> {
    /**
     * Holds the one registered listener; it is null until set, and taps are ignored while it is
     * null.
     */
    private OnLookDetailClick mOnLookDetailClick;
    public MessageAdapter_Auction(List<MessageModel_Auction> list) {
        super(R.layout.auction_message_item, list);
    }
    @Override
    protected void convert(final BaseViewHolder helper, MessageModel_Auction bean) {
        helper.setText(R.id.mTitle,bean.getTitle());
        helper.setText(R.id.mPrice,"最终价格："+"¥"+bean.getFinal_price());
        helper.setText(R.id.mMyPrice,"您的出价："+"¥"+bean.getMy_price());
        helper.setText(R.id.mContent,bean.getShow());
        // The L suffix makes the product a long, so a value of 2,000,000,000 becomes
        // 2,000,000,000,000 instead of wrapping as int arithmetic would.
        helper.setText(R.id.mTime, TimeUtil.longToString(bean.getTime()*1000L,"yyyy-MM-dd HH:mm"));
        helper.getView(R.id.btn_LookDetail).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnLookDetailClick != null){
                    // The position is read at click time rather than bind time, so it reflects any
                    // moves since the row was bound.
                    mOnLookDetailClick.onLookDetailClick(v,helper.getAdapterPosition());
                }
            }
        });
    }
    /**
     * 设置点击事件
     */
    public void setOnLookDetailClick(OnLookDetailClick onLookDetailClick) {
        mOnLookDetailClick = onLookDetailClick;
    }
    public interface OnLookDetailClick {
        void onLookDetailClick(View v, int position);
    }
}
