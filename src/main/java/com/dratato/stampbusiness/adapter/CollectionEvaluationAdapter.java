/*
 * Binds CommentBean reviews into collection_evaluation_item rows. Each row shows an avatar via
 * FrescoUtil, the nickname, a formatted time, the review text, a star rating on a ScaleRatingBar,
 * and an optional horizontal strip of review images. The strip reuses CheckPicAdapter. Tapping an
 * image opens ImageBrowserActivity on the full image list at the tapped index, with isShowSave set
 * to false.
 */
package com.dratato.stampbusiness.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.CommentBean;
import com.dratato.stampbusiness.mvp.view.activity.ImageBrowserActivity;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.Serializable;
import java.util.List;

public class CollectionEvaluationAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CollectionEvaluationAdapter(List<CommentBean> data) {
        super(R.layout.collection_evaluation_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentBean bean) {
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.user_inco), bean.getHeadPortrait(), true);
        helper.setText(R.id.nicname, bean.getNicname());
        // getTime() is taken as seconds and multiplied by 1000L to get the milliseconds
        // longToString expects, so 86400 becomes 86400000. The long literal makes the
        // multiplication run in long arithmetic, so large second counts cannot overflow an int.
        helper.setText(R.id.time, TimeUtil.longToString(bean.getTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.text_text, bean.getText());
        ((ScaleRatingBar) helper.getView(R.id.mRatingBar)).setRating(bean.getStar_level());
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // When Common.empty reports no images, the strip is hidden. Otherwise the layout manager
        // and image adapter are rebuilt on every bind, so a recycled row shows only this review's
        // images.
        if (!Common.empty(bean.getThumb())) {
            mRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            linearLayoutManager.setRecycleChildrenOnDetach(true);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            CheckPicAdapter checkPicAdapter = new CheckPicAdapter(bean.getThumb());
            mRecyclerView.setAdapter(checkPicAdapter);
            checkPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShowSave", false);
                    bundle.putInt("position", position);
                    // Sends the whole thumb list plus the tapped index. The cast throws
                    // ClassCastException if the list's runtime class is not Serializable.
                    bundle.putSerializable("images", (Serializable) bean.getThumb());
                    Common.openActivity(mContext, ImageBrowserActivity.class, bundle);
                }
            });
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

}
