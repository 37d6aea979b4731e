/*
 * Binds LotBean entries to rows with a count, an avatar, a nickname, a join button and a countdown
 * to each entry's end time. convert and onViewAttachedToWindow each point the shared
 * mCvCountdownView at a row's CountdownView before calling refreshTime, and
 * onViewDetachedFromWindow stops a row's countdown when it leaves the window. Join taps reach the
 * callback set with setOnJoinAssembleClick.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.LotBean;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class DirectlyAssembleAdapter  extends BaseQuickAdapter<LotBean , BaseViewHolder> {

    /**
     * Holds the countdown view from the most recent bind or reattach; refreshTime always acts on this view.
     */
    private CountdownView mCvCountdownView;
    private OnJoinAssembleClick mOnJoinAssembleClick;

    public DirectlyAssembleAdapter(List<LotBean> data) {
        super(R.layout.diretly_assemble_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotBean item) {

        // Shows join_count minus ptnumber, so 5 and 3 give "2"; the empty-string prefix makes the
        // number text instead of a resource id.
        helper.setText(R.id.mNum, "" + (item.getJoin_count() - item.getPtnumber()));
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.user_inco), item.getHeadPortrait(), true);
        helper.setText(R.id.lot_name, item.getNicname());
        helper.setTag(R.id.mTime, item);
        mCvCountdownView = helper.getView(R.id.mTime);
        // getEndtime counts seconds; multiplying by 1000L gives milliseconds in long arithmetic
        // before the current time is subtracted, so an end 600 s away gives 600000 ms.
        refreshTime(item.getEndtime() * 1000L - System.currentTimeMillis());
        helper.getView(R.id.btn_JoinAssemble).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (null != mOnJoinAssembleClick) {
                    mOnJoinAssembleClick.onJoinAssembleClick(v, helper.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        // The holder can report no position (negative) or one past the data, for example after a
        // removal; either case skips the restart.
        if (position >= 0 && getData().size() > position) {
            long time = getData().get(position).getEndtime() * 1000L - System.currentTimeMillis();
            mCvCountdownView = holder.getView(R.id.mTime);
            refreshTime(time);
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        CountdownView time = holder.getView(R.id.mTime);
        if (time != null) {
            time.stop();
        }
    }

    public void refreshTime(long time) {
        // A positive remainder restarts the countdown; zero or a past end time stops it and shows
        // all zeros. Nothing happens while no view has been set.
        if (time > 0 && mCvCountdownView != null) {
            mCvCountdownView.start(time);
        } else {
            if (mCvCountdownView != null) {
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
            }
        }
    }

    public interface OnJoinAssembleClick {
        void onJoinAssembleClick(View v, int position);
    }

    public void setOnJoinAssembleClick(OnJoinAssembleClick onJoinAssembleClick) {
        this.mOnJoinAssembleClick = onJoinAssembleClick;
    }
}
