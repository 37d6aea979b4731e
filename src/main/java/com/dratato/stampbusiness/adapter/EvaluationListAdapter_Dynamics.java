/*
 * Binds each comment in the dynamics evaluation list to the item_evaluation_dynamics row: author
 * name, avatar, text, like icon and count, and then one of three things below it, which are a
 * nested reply list, an expand-replies prompt, or nothing. Clicks go to three optional callbacks
 * set by the owner. Each callback receives the row's adapter position, read when the tap happens.
 * Reply taps inside the nested list are re-reported through the outer onReplyClick with the outer
 * row position and the reply's id, so one listener serves both levels.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.EvaluationListModel_Dynamics;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class EvaluationListAdapter_Dynamics extends BaseQuickAdapter<EvaluationListModel_Dynamics, BaseViewHolder> {

    /**
     * Replaced on every bind that reaches the reply-list branch, so it holds only the adapter
     * built most recently, not one per row.
     */
    private EvaluationListAdapter_Dynamics_Reply mAdapter;
    private OnLookMoreReplyClick mOnLookMoreReplyClick;
    private OnLikeClick  mOnLikeClick;
    private onReplyClick  onReplyClick;

    public void setOnLookMoreReplyClick(OnLookMoreReplyClick onLookMoreReplyClick) {
        this.mOnLookMoreReplyClick = onLookMoreReplyClick;
    }

    public void setOnLikeClick(OnLikeClick mOnLikeClick) {
        this.mOnLikeClick = mOnLikeClick;
    }

    public void setonReplyClick(onReplyClick onReplyClick) {
        this.onReplyClick = onReplyClick;
    }

    public interface OnLookMoreReplyClick{
        void onLookMoreReplyClick(View view, int position);
    }
    public interface OnLikeClick{
        void onLikeClick(View view, int position);
    }
    public interface onReplyClick{
        void onReplyClick(View view, int position,String reply_id);
    }
    public EvaluationListAdapter_Dynamics(List<EvaluationListModel_Dynamics> data) {
        super(R.layout.item_evaluation_dynamics, data);
    }

    /**
     * Rows are recycled, so every branch sets the visibility of both mOtherReply and
     * mRecyclerView; otherwise one item's state could show on another.
     */
    @Override
    protected void convert(BaseViewHolder helper, EvaluationListModel_Dynamics item) {
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        helper.setText(R.id.mName,item.getNicname());
        helper.setText(R.id.mContent,item.getContent());

        // Only is_like 0 shows the white heart; any other value shows the red one.
        if(item.getIs_like()==0){
            helper.setImageResource(R.id.mImage_Like,R.drawable.write_heart_inco);
        } else {
            helper.setImageResource(R.id.mImage_Like,R.drawable.red_heart_inco);
        }
        // Appending "" makes a String, so the CharSequence setText is used rather than the
        // overload that treats an int as a string resource id.
        helper.setText(R.id.mNum_Like,item.getViews()+"");

        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),item.getHeadPortrait(), true);
        // is_cons acts as the reply count for this comment.
        if(item.getIs_cons()==0){ //回复条数为0时，不显示回复
            helper.getView(R.id.mOtherReply).setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else if(Common.empty(item.getReplyList())||item.getReplyList().size()<=0){//回复条数大于0，但是没有子级回复时
            mRecyclerView.setVisibility(View.GONE);
            helper.getView(R.id.mOtherReply).setVisibility(View.VISIBLE);
            // For example, is_cons 3 with no loaded replies shows 展开3条回复, and tapping it fires
            // mOnLookMoreReplyClick.
            helper.setText(R.id.mOtherReply,"展开"+item.getIs_cons()+"条回复");
        }  else {
            mRecyclerView.setVisibility(View.VISIBLE);
            helper.getView(R.id.mOtherReply).setVisibility(View.GONE);
            // A new layout manager and adapter are set on each bind, so a recycled row always
            // lists this item's replies.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));//这里用线性显示 类似于listview
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());//设置动画
            mAdapter = new EvaluationListAdapter_Dynamics_Reply(item.getReplyList());
            mRecyclerView.setAdapter(mAdapter);//设置适配器
            mAdapter.setonReplyClick(new EvaluationListAdapter_Dynamics_Reply.onReplyClick() {
                @Override
                public void onReplyClick(View view, int position,String reply_id) {
                    if (onReplyClick != null) {
                        // Passes the outer row position together with the id of the tapped reply.
                        onReplyClick.onReplyClick(view, helper.getAdapterPosition(),reply_id);
                    }
                }
            });//二级回复监听接口

            // Catches the mRootView child clicks registered in the reply adapter and maps the
            // nested position to that reply's id in this item's list.
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (onReplyClick != null) {
                        onReplyClick.onReplyClick(view, helper.getAdapterPosition(),item.getReplyList().get(position).getId());
                    }
                }
            });//二级回复监听接口
        }


       // Set outside the branches, but it only takes taps while the prompt is visible.
       helper.getView(R.id.mOtherReply).setOnClickListener(new NoDoubleClickListener() {
           @Override
           public void onNoDoubleClick(View view) {
               if (mOnLookMoreReplyClick != null) {
                   mOnLookMoreReplyClick.onLookMoreReplyClick(view, helper.getAdapterPosition());
               }
           }
       });//加载更多回复监听事件

        helper.getView(R.id.mLayout_Like).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mOnLikeClick != null) { //评价点赞
                    mOnLikeClick.onLikeClick(view, helper.getAdapterPosition());
                }
            }
        });

        // Tapping the comment text replies to the top-level comment itself, passing its own id as
        // reply_id.
        helper.getView(R.id.mContent).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (onReplyClick != null) { //回复
                    onReplyClick.onReplyClick(view, helper.getAdapterPosition(),item.getId());
                }
            }
        });

    }
}
