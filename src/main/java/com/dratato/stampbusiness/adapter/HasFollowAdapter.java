/*
 * Binds each FollowBean to a has_follow_item row: nickname, article and fans counts as text, and
 * the head portrait loaded through FrescoUtil. Every row in this list shows mStatus and hides
 * mStatus_Focus.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.FollowBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HasFollowAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {

    public HasFollowAdapter(List<FollowBean> data) {
        super(R.layout.has_follow_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FollowBean followBean) {
        baseViewHolder.setText(R.id.mName, followBean.getNicname());
        baseViewHolder.setText(R.id.mNum_Article, followBean.getArticle());
        baseViewHolder.setText(R.id.mNum_Fans, followBean.getFans());
        FrescoUtil.display((SimpleDraweeView) baseViewHolder.getView(R.id.mImage), followBean.getHeadPortrait(),true);
        // Both views get their visibility set on each bind, so recycled rows always show the same
        // pair.
        baseViewHolder.getView(R.id.mStatus).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.mStatus_Focus).setVisibility(View.GONE);
    }
}
