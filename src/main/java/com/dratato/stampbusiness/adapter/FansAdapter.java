/*
 * Lists fan accounts with name, article count, fan count, avatar and a follow toggle. The layout's
 * generic mStatus view is hidden and mStatus_Focus is shown in its place, with a label taken from
 * is_gz. Taps go to the optional OnFocusClick with the current position. The label only changes
 * when the row is bound again.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.FollowBean;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {

    private OnFocusClick mOnFocusClick;

    public void setOnFocusClick(OnFocusClick onFocusClick) {
        this.mOnFocusClick = onFocusClick;
    }

    public interface OnFocusClick{
        void onFocusClick(View view, int position);
    }

    public FansAdapter(List<FollowBean> data) {
        super(R.layout.has_follow_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean item) {
        helper.setText(R.id.mName,item.getNicname()); //姓名
        helper.setText(R.id.mNum_Article,item.getArticle()); //发布文章
        helper.setText(R.id.mNum_Fans,item.getFans()); //粉丝数

        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),item.getHeadPortrait(), true);
        helper.getView(R.id.mStatus).setVisibility(View.GONE);
        helper.getView(R.id.mStatus_Focus).setVisibility(View.VISIBLE);
        // is_gz 0 shows 关注 (follow); any other value shows 取消关注 (unfollow).
        if(item.getIs_gz()==0){
            helper.setText(R.id.mStatus_Focus,"关注");
        } else {
            helper.setText(R.id.mStatus_Focus,"取消关注");
        }
        helper.getView(R.id.mStatus_Focus).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if(mOnFocusClick!=null){
                    // Read when the tap happens so it stays correct after rows above are added or
                    // removed; it can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    mOnFocusClick.onFocusClick(view,helper.getAdapterPosition());
                }
            }
        });

    }
}
