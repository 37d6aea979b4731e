/*
 * Binds each CheckModel into an item_check_online row. Each row shows a top spacer only on the
 * first row, an optional type tag, the order number, the content and creation time, and a
 * horizontal strip of thumbnails. The order state picks the row's action: state 0 shows a pay
 * button, state 1 shows an in-progress indicator, and state 2 shows a view-result button. Button
 * taps go to whichever OnPayClick or OnLookResultClick the host set through the setters, with the
 * row's current adapter position. Tapping a thumbnail opens ImageBrowserActivity at that image.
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

public class CheckAdapter_OnLine extends BaseQuickAdapter<CheckModel, BaseViewHolder> {

    /**
     * Host callbacks set through the setters. Either may stay null, and then the matching tap does
     * nothing.
     */
    private OnPayClick mOnPayClick;
    private OnLookResultClick mOnLookResultClick;

    public CheckAdapter_OnLine(List<CheckModel> data) {
        super(R.layout.item_check_online, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CheckModel bean) {
        // Rows are recycled, so both branches set the visibility. Without the else, a reused
        // first-row view would keep its spacer when it shows a later row.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.mTopView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mTopView).setVisibility(View.GONE);
        }
        if (!Common.empty(bean.getApp_type())) {
            helper.getView(R.id.mType).setVisibility(View.VISIBLE);
            helper.setText(R.id.mType, bean.getApp_type());
        } else {
            helper.getView(R.id.mType).setVisibility(View.GONE);
        }
        helper.setText(R.id.mOrderNumber, "鉴定单号：" + bean.getNumber());
        if (bean.getOrderState() == 0) {
            helper.setText(R.id.btn_Button, "去付款");
            helper.getView(R.id.btn_Button).setVisibility(View.VISIBLE);
            helper.getView(R.id.mChecking).setVisibility(View.GONE);
            // The listener reads getAdapterPosition() at tap time instead of capturing a position
            // now. It therefore reports the row's current index even after rows above it are
            // inserted or removed.
            helper.getView(R.id.btn_Button).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnPayClick != null) {
                        mOnPayClick.OnPayClick(v, helper.getAdapterPosition());
                    }
                }
            });
        } else if (bean.getOrderState() == 1) {
            helper.getView(R.id.btn_Button).setVisibility(View.GONE);
            helper.getView(R.id.mChecking).setVisibility(View.VISIBLE);
        } else if (bean.getOrderState() == 2) {
            helper.setText(R.id.btn_Button, "查看结果");
            helper.getView(R.id.btn_Button).setVisibility(View.VISIBLE);
            helper.getView(R.id.mChecking).setVisibility(View.GONE);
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
        if (!Common.empty(bean.getThumb())) {
            mRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and CheckPicAdapter are built on every bind, so a recycled row
            // always shows this bean's thumbnails and not those of a bean it showed before.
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
                    // The whole thumb list goes to the browser along with the tapped index, so it
                    // can page across every image of this order starting at the tapped one. The
                    // cast throws ClassCastException if the list's runtime class is not
                    // Serializable.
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

    /**
     * Callback for the pay button, which is wired only on rows whose order state is 0.
     */
    public interface OnPayClick {
        void OnPayClick(View view, int position);
    }

    /**
     * Callback for the view-result button, which is wired only on rows whose order state is 2.
     */
    public interface OnLookResultClick {
        void OnLookResultClick(View view, int position);
    }

}
