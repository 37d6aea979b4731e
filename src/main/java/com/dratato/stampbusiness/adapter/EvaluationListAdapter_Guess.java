/*
 * Shows comments with the same row layout as the dynamics list, reduced to name, avatar and text.
 * The expand prompt, the like area and the nested reply list are hidden on every bind. Tapping the
 * text reports the row position and the comment id through the optional onReplyClick.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.EvaluationListModel_Dynamics;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class EvaluationListAdapter_Guess extends BaseQuickAdapter<EvaluationListModel_Dynamics, BaseViewHolder> {

    private EvaluationListAdapter_Dynamics_Reply mAdapter;
    private onReplyClick  onReplyClick;

    public void setonReplyClick(EvaluationListAdapter_Guess.onReplyClick onReplyClick) {
        this.onReplyClick = onReplyClick;
    }
    public interface onReplyClick{
        void onReplyClick(View view, int position,String reply_id);
    }
    public EvaluationListAdapter_Guess(List<EvaluationListModel_Dynamics> data) {
        super(R.layout.item_evaluation_dynamics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationListModel_Dynamics item) {
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        helper.setText(R.id.mName,item.getNicname());
        helper.setText(R.id.mContent,item.getContent());

        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),item.getHeadPortrait(), true);
        // The shared layout contains these views, so hiding them on each bind keeps this list
        // text-only.
        helper.getView(R.id.mOtherReply).setVisibility(View.GONE);
        helper.getView(R.id.mLayout_Like).setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);


        helper.getView(R.id.mContent).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (onReplyClick != null) { //回复
                    // item is captured at bind time, so the id belongs to the item last bound to
                    // this row; the position is read when the tap happens.
                    onReplyClick.onReplyClick(view, helper.getAdapterPosition(),item.getId());
                }
            }
        });
    }
}
