/*
 * A two-pane category browser: a left list of categories from Shopping/cate, a three-column right
 * grid of the selected category's subcategories, and a banner from Brand/lists. init sets up both
 * RecyclerViews and sends the banner and category requests. showResult receives every reply and
 * branches on its url, and subcategory pages are tagged "right". The first category reply picks
 * the selection: the item whose title matches the intent's title when a pid was passed, otherwise
 * the first entry. That reply, a left-list click and load-more each request a right page, using
 * the shared pid, title and page_right fields.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.User_ServiceListAdapter_Left;
import com.dratato.stampbusiness.adapter.User_ServiceListAdapter_Right;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.BarBean;
import com.dratato.stampbusiness.mvp.model.KindModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.GridItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllKindActivity extends HeadActivity implements IBaseView {

    List<KindModel> mList_Left = new ArrayList<>(); // 左侧分类列表
    List<KindModel> mList_Right = new ArrayList<>(); // 右侧子分类列表
    private User_ServiceListAdapter_Left mAdapter_Left; // 左侧adapter
    private User_ServiceListAdapter_Right mAdapter_Right; // 右侧adapter
    @BindView(R.id.mRecyclerView_Left)
    RecyclerView mRecyclerViewLeft;
    @BindView(R.id.mRecyclerView_Right)
    RecyclerView mRecyclerViewRight;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mBanner)
    BGABanner mBanner;
    /**
     * Created on the first non-empty banner reply and reused for later ones.
     */
    private BGABanner.Adapter<RelativeLayout, BarBean> mImagesAdapter;
    private List<BarBean> mList_Banner = new ArrayList<>();

    /**
     * pid and title describe the selected category. They start from intent extras and are changed
     * by left-list clicks and by showResult.
     */
    private String pid = "";
    private String title = "";
    /**
     * 1-based page of the right grid. It goes back to 1 on each left-list click and rises by one
     * per load-more.
     */
    private int page_right = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_allkind;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("全部分类");
        // Extras are copied only when non-empty, so a missing extra keeps the "" default, and
        // showResult then selects the first category.
        if (!Common.empty(getIntent().getStringExtra("pid"))) {
            pid = getIntent().getStringExtra("pid");
        }
        if (!Common.empty(getIntent().getStringExtra("title"))) {
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    protected void init() {
        // 左侧分类
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setStackFromEnd(false);
        mRecyclerViewLeft.setLayoutManager(linearLayoutManager);
        mRecyclerViewLeft.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Left = new User_ServiceListAdapter_Left(mList_Left);
        mRecyclerViewLeft.setAdapter(mAdapter_Left);
        mAdapter_Left.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item becomes the selection. page_right is reset before the request,
                // so the reply clears the previous category's grid instead of appending to it.
                title = mList_Left.get(position).getTitle();
                pid = mList_Left.get(position).getId();
                // 切换分类时从第一页重新加载
                page_right = 1;
                for (int j = 0, size = mList_Left.size(); j < size; j++) {
                    if (j == position) {
                        // The right page request is sent from inside the loop, at the matching
                        // index only; every other item is unchecked.
                        mList_Left.get(j).setCheck(true);
                        Map<String, String> map = new HashMap<>();
                        map.put("stop", "0");
                        map.put("page", page_right + "");
                        map.put("limit", "20");
                        map.put("pid", pid);
                        new HttpsPresenter(AllKindActivity.this, AllKindActivity.this).execute(map, "Shopping/cate", "right");
                    } else {
                        mList_Left.get(j).setCheck(false);
                    }

                }
                mAdapter_Left.notifyDataSetChanged();
                // The right grid is redrawn now, but it still shows the old items until the
                // "right" reply arrives.
                mAdapter_Right.notifyDataSetChanged();
            }
        });

        // 拿banner数据
        Map<String, String> map = new HashMap<>();
        map.put("key", "ifi_brand");
        new HttpsPresenter(this, this).request(map, "Brand/lists", false);


        // 分类数据
        Map<String, String> map1 = new HashMap<>();
        map1.put("stop", "0");
        map1.put("page", "1");
        map1.put("limit", "20");
        // With an empty pid, the reply fills the left list. It arrives under Shopping/cate, while
        // subcategory pages come back tagged "right".
        map1.put("pid", "");
        new HttpsPresenter(this, this).request(map1, "Shopping/cate");
        // Three columns per row.
        GridLayoutManager linManager1 = new GridLayoutManager(this, 3);
        linManager1.setStackFromEnd(false);
        mRecyclerViewRight.setLayoutManager(linManager1);

        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(this)
                .setColorResource(R.color.white)
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_31_5)
                .setShowLastLine(true)
                .build();
        // The decoration is added only when none exists, so spacing does not double if init runs
        // again on the same view.
        if (mRecyclerViewRight.getItemDecorationCount() == 0) {
            mRecyclerViewRight.addItemDecoration(gridItemDecoration);
        }
        mRecyclerViewRight.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Right = new User_ServiceListAdapter_Right(mList_Right);
        mRecyclerViewRight.setAdapter(mAdapter_Right);
        mAdapter_Right.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) { // 分类商品的跳转
                Bundle bundle = new Bundle();
                // ProductListActivity receives the subcategory's type, id and title, with is_ifi
                // fixed at 2.
                bundle.putInt("type", mList_Right.get(position).getType());
                bundle.putString("pid", mList_Right.get(position).getId());
                bundle.putString("title", mList_Right.get(position).getTitle());
                bundle.putInt("is_ifi", 2);
                Common.openActivity(AllKindActivity.this, ProductListActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        mAdapter_Right.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page_right is raised before the request, so the reply, seeing a page above 1,
                // appends and calls loadMoreComplete instead of clearing.
                page_right = page_right + 1;
                Map<String, String> map = new HashMap<>();
                map.put("stop", "0");
                map.put("page", page_right + "");
                map.put("limit", "20");
                map.put("pid", pid);
                new HttpsPresenter(AllKindActivity.this, AllKindActivity.this).execute(map, "Shopping/cate", "right");
            }
        }, mRecyclerViewRight);
    }

    @Override
    public void showResult(String code, String msg, String url) {
        if (code.equals("0")) {
            // Only the top-level category reply uses this url, so this branch refills the left
            // list.
            if (url.equals("Shopping/cate")) {
                if (!Common.empty(msg)) {
                    mList_Left.clear();
                    mList_Left.addAll(JSON.parseArray(msg, KindModel.class));
                    // With a pid from the intent, the selected item is found by title, not by id.
                    // A matching item is checked and requests the right page for pid. If no title
                    // matches, nothing is checked and no right page is requested.
                    if(!Common.empty(pid)) {
                        for (int i = 0, size = mList_Left.size(); i < size; i++) {
                            if (mList_Left.get(i).getTitle().equals(title)) {
                                mList_Left.get(i).setCheck(true);
                                Map<String, String> map = new HashMap<>();
                                map.put("stop", "0");
                                map.put("page", page_right + "");
                                map.put("limit", "20");
                                map.put("pid", pid);
                                new HttpsPresenter(AllKindActivity.this, AllKindActivity.this).execute(map, "Shopping/cate", "right");
                            } else {
                                mList_Left.get(i).setCheck(false);
                            }
                        }
                    }else if (!mList_Left.isEmpty()){
                        pid = mList_Left.get(0).getId();
                        mList_Left.get(0).setCheck(true);
                        Map<String, String> map = new HashMap<>();
                        map.put("stop", "0");
                        map.put("page", page_right + "");
                        map.put("limit", "20");
                        map.put("pid", pid);
                        new HttpsPresenter(AllKindActivity.this, AllKindActivity.this).execute(map, "Shopping/cate", "right");
                    }
                    mAdapter_Left.notifyDataSetChanged();
                }
            } else if (url.equals("right")) {
                // 分类 商品列表
                if (page_right == 1) {
                    mList_Right.clear();
                } else {
                    mAdapter_Right.loadMoreComplete();
                }
                if (!Common.empty(msg)) {
                    mTitle.setVisibility(View.VISIBLE);
                    // title is still empty when no title extra was given, so the first left
                    // category's title is shown.
                    if (Common.empty(title)) {
                        title = mList_Left.get(0).getTitle();
                    }
                    mTitle.setText(title);
                    List<KindModel> mList = JSON.parseArray(msg, KindModel.class);
                    // A full page of 20, the limit sent with every request, means more may follow.
                    // For example, 20 items enable load-more and 7 disable it.
                    if (mList.size() >= 20) {
                        mAdapter_Right.setEnableLoadMore(true);
                    } else {
                        mAdapter_Right.setEnableLoadMore(false);
                    }
                    mList_Right.addAll(mList);
                } else {
                    mAdapter_Right.setEnableLoadMore(false);
                    mTitle.setVisibility(View.GONE);
                }
                // An empty grid shows the not_has_data_white layout; otherwise header views are
                // removed.
                if (mList_Right.size() > 0) {
                    mAdapter_Right.removeAllHeaderView();
                } else {
                    mAdapter_Right.setEmptyView(R.layout.not_has_data_white);
                }
                mAdapter_Right.notifyDataSetChanged();
            } else if (url.equals("Brand/lists")) { // 获取banner
                // The list is cleared on every reply, so an empty reply hides the banner instead
                // of leaving old images.
                mList_Banner.clear();
                if (!Common.empty(msg)) {
                    mBanner.setVisibility(View.VISIBLE);
                    List<BarBean> mList = JSON.parseArray(msg, BarBean.class);
                    mList_Banner.addAll(mList);
                    mBanner.setData(R.layout.item_fresco_allkind, mList_Banner, null);
                    // fillBannerItem reads images from mList_Banner by position, so the adapter
                    // made once still shows the newest data.
                    if (mImagesAdapter == null) {
                        mImagesAdapter = new BGABanner.Adapter<RelativeLayout, BarBean>() {
                            @Override
                            public void fillBannerItem(BGABanner banner, RelativeLayout itemView, BarBean model, int position) {
                                SimpleDraweeView mImage = itemView.findViewById(R.id.mImage);
                                FrescoUtil.display(mImage, mList_Banner.get(position).getImg());
                            }
                        };
                        mBanner.setAdapter(mImagesAdapter);
                    }

                    // A new delegate is set on every non-empty reply. src_type 1 opens
                    // MainActivity with index 2 and closes this screen, 2 opens an article and 3 a
                    // commodity, both by src_id, and any other value does nothing.
                    mBanner.setDelegate(new BGABanner.Delegate() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                            if (mList_Banner.get(position).getSrc_type() == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 2);
                                Common.openActivity(AllKindActivity.this, MainActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                                finish();
                            } else if (mList_Banner.get(position).getSrc_type() == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putString("lid", mList_Banner.get(position).getSrc_id());
                                Common.openActivity(AllKindActivity.this, ArticleDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            } else if (mList_Banner.get(position).getSrc_type() == 3) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("statue", 0);
                                bundle.putString("lid", mList_Banner.get(position).getSrc_id());
                                Common.openActivity(AllKindActivity.this, CommodityDetailsActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            }
                        }
                    });
                } else {
                    mBanner.setVisibility(View.GONE);
                }
            }
        }
    }

}
