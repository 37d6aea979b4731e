/*
 * Binds each second-level reply under a dynamics comment: name, text, avatar, and the replied-to
 * name when is_xh is nonzero. Taps are reported in two ways. The root view is registered as a
 * BaseQuickAdapter child click, which the outer adapter listens for. The content layout calls the
 * optional onReplyClick with the reply's own id. Positions passed out are positions in this nested
 * list, not the outer one.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.EvaluationListModel_Dynamics;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class EvaluationListAdapter_Dynamics_Reply extends BaseQuickAdapter<EvaluationListModel_Dynamics, BaseViewHolder> {

    private onReplyClick  onReplyClick;

    public void setonReplyClick(EvaluationListAdapter_Dynamics_Reply.onReplyClick onReplyClick) {
        this.onReplyClick = onReplyClick;
    }

    public interface onReplyClick{
        void onReplyClick(View view, int position, String id);
    }
    public EvaluationListAdapter_Dynamics_Reply(List<EvaluationListModel_Dynamics> data) {
        super(R.layout.item_evaluation_dynamics_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationListModel_Dynamics item) {

        // addOnClickListener sends taps on mRootView to whatever OnItemChildClickListener is set
        // on this adapter.
        helper.setText(R.id.mName, item.getNicname())
                .addOnClickListener(R.id.mRootView);//二级回复监听接口
        helper.setText(R.id.mContent,item.getContent());
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),item.getHeadPortrait(), true);
        // Both views are toggled in every branch so that recycled rows do not keep a stale reply
        // tip.
        if(item.getIs_xh()==0){ //is_xh为0时，不显示被回复人
            helper.getView(R.id.mReplyTip).setVisibility(View.GONE);
            helper.getView(R.id.mReplyName).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mReplyTip).setVisibility(View.VISIBLE);
            helper.getView(R.id.mReplyName).setVisibility(View.VISIBLE);
            // A full-width colon is appended, so a part_name of A shows as A：.
            helper.setText(R.id.mReplyName,item.getPart_name()+"：");
        }

        helper.getView(R.id.mLayout_Content).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (onReplyClick != null) {
                    onReplyClick.onReplyClick(view, helper.getAdapterPosition(),item.getId());
                }
            }
        });//回复监听事件
    }
}
