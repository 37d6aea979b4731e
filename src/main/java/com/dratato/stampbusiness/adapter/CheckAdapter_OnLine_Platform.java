/*
 * Binds CheckModel rows into the same item_check_online layout as the online list, but without a
 * pay action. State 0 rows hide the button, state 1 rows show the in-progress indicator, and only
 * state 2 rows show a view-result button. That button reports the row's tap-time adapter position
 * to the registered OnLookResultClick. The other fields bind the same way: first-row spacer,
 * optional type tag, order number, content, time, and a horizontal thumbnail strip whose taps open
 * ImageBrowserActivity at the tapped image.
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
import com.dratato.stampbusiness.mvp.model.CheckModel;
import com.dratato.stampbusiness.mvp.view.activity.ImageBrowserActivity;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;

import java.io.Serializable;
import java.util.List;

public class CheckAdapter_OnLine_Platform extends BaseQuickAdapter<CheckModel, BaseViewHolder> {

    private OnPayClick mOnPayClick;
    private OnLookResultClick mOnLookResultClick;

    public CheckAdapter_OnLine_Platform(List<CheckModel> data) {
        super(R.layout.item_check_online, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CheckModel bean) {
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.mTopView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mTopView).setVisibility(View.GONE);
        }
        helper.setText(R.id.mOrderNumber, "鉴定单号：" + bean.getNumber());
        // The button is hidden up front, so on a recycled view it stays hidden for every state
        // except 2, including values other than 0, 1 and 2.
        helper.getView(R.id.btn_Button).setVisibility(View.GONE);
        if (!Common.empty(bean.getApp_type())) {
            helper.getView(R.id.mType).setVisibility(View.VISIBLE);
            helper.setText(R.id.mType, bean.getApp_type());
        } else {
            helper.getView(R.id.mType).setVisibility(View.GONE);
        }
        if (bean.getOrderState() == 0) {
            helper.setText(R.id.btn_Button, "去付款");
            // The label is set here, but the button stays hidden. A state 0 row therefore shows
            // neither a button nor the in-progress indicator.
            helper.getView(R.id.btn_Button).setVisibility(View.GONE);
            helper.getView(R.id.mChecking).setVisibility(View.GONE);
        } else if (bean.getOrderState() == 1) {
            helper.getView(R.id.btn_Button).setVisibility(View.GONE);
            helper.getView(R.id.mChecking).setVisibility(View.VISIBLE);
        } else if (bean.getOrderState() == 2) {
            helper.setText(R.id.btn_Button, "查看结果");
            helper.getView(R.id.btn_Button).setVisibility(View.VISIBLE);
            helper.getView(R.id.mChecking).setVisibility(View.GONE);
            // The position is read when the tap happens, so the index stays correct if rows shift
            // after this bind.
            helper.getView(R.id.btn_Button).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnLookResultClick != null) {
                        mOnLookResultClick.OnLookResultClick(v, helper.getAdapterPosition());
                    }
                }
            });

        }
        helper.setText(R.id.mContent, bean.getShow());
        helper.setText(R.id.mTime, bean.getCreate_time());
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // When Common.empty reports no thumbnails, the strip is hidden. Otherwise a fresh
        // horizontal layout manager and CheckPicAdapter are set on each bind, so recycled rows
        // never keep images from an earlier bean.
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
                    // Passes the full thumb list with the tapped index so the browser opens on
                    // that image. The cast requires a Serializable runtime list.
                    bundle.putSerializable("images", (Serializable) bean.getThumb());
                    Common.openActivity(mContext, ImageBrowserActivity.class, bundle);
                }
            });
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    public void setOnPayClick(OnPayClick mOnPayClick) {
        this.mOnPayClick = mOnPayClick;
    }

    public void setOnLookResultClick(OnLookResultClick mOnLookResultClick) {
        this.mOnLookResultClick = mOnLookResultClick;
    }

    public interface OnPayClick {
        void OnPayClick(View view, int position);
    }

    /**
     * Receives the tapped button view and the row's adapter position as read at tap time.
     */
    public interface OnLookResultClick {
        void OnLookResultClick(View view, int position);
    }

}
