/*
 * Shows the result of one appraisal identified by the "lid" intent extra. initBundleData sets the
 * title and reads lid, and init sends lid to "Appraisal/remarks". showResult parses the reply into
 * CheckModel records and hands the first one to initData. initData fills in the description, a
 * status badge, the result text and a horizontal strip of thumbnails; tapping a thumbnail opens
 * ImageBrowserActivity at the tapped position.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.CheckPicAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.CheckModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 鉴定详情
 */
public class CheckDetailActivity extends HeadActivity implements IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mContent)
    TextView mContent;
    @BindView(R.id.mResult)
    TextView mResult;
    @BindView(R.id.mImage)
    ImageView mImage;
    /**
     * Starts empty and keeps that value when the intent has no non-empty "lid", in which case the
     * request is sent with an empty lid.
     */
    private String lid = "";
    /**
     * Replaced by the first parsed record. The default instance only fills the gap until a reply
     * arrives, and thumbnail clicks read whichever model is current.
     */
    private CheckModel detailModel = new CheckModel();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_checkdetail;
    }


    @Override
    protected void init() {
        // The request uses the value lid holds at this moment, so it depends on initBundleData
        // having already read the extra.
        Map<String, String> map = new HashMap<>();
        map.put("lid", lid);
        new HttpsPresenter(this, this).request(map, "Appraisal/remarks");
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("鉴定结果");
        // getStringExtra is called twice; the stored value is the same extra that passed the empty
        // check.
        if (!Common.empty(getIntent().getStringExtra("lid"))) {
            lid = getIntent().getStringExtra("lid");
        }
    }

    @Override
    public void showResult(String code, String data, String api) {
        // The api argument is not checked, because "Appraisal/remarks" is the only request this
        // screen sends.
        if (code.equals("0")) {
            if (!Common.empty(data)) {
                // The reply is read as an array and only element 0 is shown; a null or empty list
                // leaves the screen unfilled.
                List<CheckModel> list = JSON.parseArray(data, CheckModel.class);
                if (list != null && !list.isEmpty()) {
                    detailModel = list.get(0);
                    initData();
                }
            }
        }
    }

    private void initData() {
        mContent.setText(detailModel.getBeizhu());
        // app_tag selects the badge: 0 shows check_wait, 1 shows check_true and 2 shows
        // check_false, and any other value hides the badge.
        if (detailModel.getApp_tag() == 0) {
            mImage.setVisibility(View.VISIBLE);
            mImage.setImageResource(R.drawable.check_wait);
        } else if (detailModel.getApp_tag() == 1) {
            mImage.setVisibility(View.VISIBLE);
            mImage.setImageResource(R.drawable.check_true);
        } else if (detailModel.getApp_tag() == 2) {
            mImage.setVisibility(View.VISIBLE);
            mImage.setImageResource(R.drawable.check_false);
        } else {
            mImage.setVisibility(View.GONE);
        }
        mResult.setText("鉴定结果：" + detailModel.getRemarks());
        // The layout manager and adapter are rebuilt on every initData call, so a later reply
        // fully replaces the gallery.
        LinearLayoutManager linearLayoutGalleryManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        linearLayoutGalleryManager.setRecycleChildrenOnDetach(true);//设置recyclerview  子ItemView 在Detach时进行回收
        mRecyclerView.setLayoutManager(linearLayoutGalleryManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CheckPicAdapter adapter = new CheckPicAdapter(detailModel.getThumb());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isShowSave", false);
                bundle.putInt("position", position);
                // The thumb list is passed as a Serializable extra, so getThumb must return a
                // Serializable list or the cast throws. It travels with the tapped position and an
                // isShowSave of false.
                bundle.putSerializable("images", (Serializable) detailModel.getThumb());
                Common.openActivity(CheckDetailActivity.this, ImageBrowserActivity.class, bundle);
            }
        });
    }
}
