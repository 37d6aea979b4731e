/*
 * Manages the seller's products for one status tab ("1", "2" or "3" from the arguments), listing
 * them in pages of 20 from "Store/my_product". Row buttons either change a product's status
 * through "Store/status" or delete it through "Store/product_delte", sending its typeof and pid.
 * Every response comes back through showResult, which picks a branch by url. curPosition records
 * the row the last button targeted, so a success can remove that row locally. A successful list
 * load stores "refreshproductmanage" as "false", and onResume reloads only when that stored value
 * is "true". The host activity must be a ProductManageActivity because of the casts.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.ProductManageAdapter;
import com.dratato.stampbusiness.base.BaseFragment;
import com.dratato.stampbusiness.dialog.TipDialog;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.ProductManageActivity;
import com.dratato.stampbusiness.mvp.view.activity.PublishProductActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品管理--UI
 */
public class ProductManageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private ProductManageAdapter mAdapter;
    /**
     * Adapter's backing list; it is changed in place, and positions from the button callbacks
     * index into it.
     */
    List<HomepageProductModel> mList = new ArrayList<>();
    /**
     * One-based index of the last requested page; showResult uses it to replace or append and
     * steps it back when a later page fails.
     */
    private int page = 1;
    /**
     * Tab status that selects the query filter and the button behaviour; initView overwrites the
     * default from the arguments.
     */
    private String status_product = "1";
    /**
     * -1 until a row button is clicked, then the last clicked row. It is not reset after a
     * success.
     */
    private int curPosition = -1;

    /**
     * initView reads the status back from these arguments, so the fragment must be created here to
     * have them.
     */
    public static ProductManageFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        ProductManageFragment fragment = new ProductManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        // Read before the adapter is built, because the adapter receives the status too.
        status_product = getArguments().getString("status");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ProductManageAdapter(mList, status_product);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {


            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("status", status_product);
                map.put("page", "" + page);
                map.put("limit", "20");
                new HttpsPresenter(ProductManageFragment.this, (ProductManageActivity) getActivity()).request(map, "Store/my_product", false);
            }
        }, mRecyclerView);
        // On tab "1" the left button sends status "0", on tab "2" it sends "1", and on tab "3" it
        // sends nothing.
        mAdapter.setOnLeftButtonClick(new ProductManageAdapter.OnLeftButtonClick() {
            @Override
            public void OnLeftButtonClick(View view, int postion) {
                curPosition = postion;
                Map<String, String> map = new HashMap<>();
                // getType() is turned into a string by concatenation, because every request value
                // is a String.
                map.put("typeof", "" + mList.get(postion).getType());
                map.put("pid", mList.get(postion).getId());
                if (status_product.equals("1")) {//客户第一次上架商品编辑完之后下架
                    map.put("status", "0");
                    new HttpsPresenter(ProductManageFragment.this, (ProductManageActivity) getActivity()).request(map, "Store/status");
                } else if (status_product.equals("2")) {//客户第二次上架商品，直接提交,改变商品状态
                    //商品状态改变，typeof,pid
                    map.put("status", "1");
                    new HttpsPresenter(ProductManageFragment.this, (ProductManageActivity) getActivity()).request(map, "Store/status");

                } else if (status_product.equals("3")) {
                }
            }
        });
        // On tabs "1" and "2" the right button opens the product editor with pid and typeof. On
        // tab "3" it asks for confirmation and then deletes.
        mAdapter.setOnRightButtonClick(new ProductManageAdapter.OnRightButtonClick() {
            @Override
            public void OnRightButtonClick(View view, final int postion) {
                curPosition = postion;
                if (status_product.equals("1") || status_product.equals("2")) {//1--编辑,2--编辑
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", mList.get(postion).getId());
                    bundle.putString("typeof", "" + mList.get(postion).getType());
                    Common.openActivity(getActivity(), PublishProductActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                } else if (status_product.equals("3")) {
                    //删除商品
                    final TipDialog dialog = new TipDialog(getActivity());
                    dialog.setTitle("删除商品");
                    dialog.setContent("删除后不可恢复，确认删除商品？");
                    // The row is looked up again when the user confirms, so postion must still
                    // point to the same product if the list changed while the dialog was open.
                    dialog.setOnConfirmClick(new TipDialog.OnConfirmClick() {
                        @Override
                        public void onConfirmClick(View view) {
                            Map<String, String> map = new HashMap<>();
                            map.put("typeof", "" + mList.get(postion).getType());
                            map.put("pid", mList.get(postion).getId());
                            new HttpsPresenter(ProductManageFragment.this, (ProductManageActivity) getActivity()).request(map, "Store/product_delte");
                        }
                    });
                    dialog.show();
                }
            }
        });
        // This delete button works on every tab, with the same confirmation and request as the tab
        // "3" right button.
        mAdapter.setOnDeleteProductClick(new ProductManageAdapter.OnDeleteProductClick() {
            @Override
            public void OnDeleteProductClick(View view, final int postion) {
                curPosition = postion;
                final TipDialog dialog = new TipDialog(getActivity());
                dialog.setTitle("删除商品");
                dialog.setContent("删除后不可恢复，确认删除商品？");
                dialog.setOnConfirmClick(new TipDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View view) {
                        Map<String, String> map = new HashMap<>();
                        map.put("typeof", "" + mList.get(postion).getType());
                        map.put("pid", mList.get(postion).getId());
                        new HttpsPresenter(ProductManageFragment.this, (ProductManageActivity) getActivity()).request(map, "Store/product_delte");
                    }
                });
                dialog.show();
            }
        });
        // Requests the first page immediately.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes showResult clear the list instead of appending to it.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("status", status_product);
        map.put("page", "" + page);
        map.put("limit", "20");
        new HttpsPresenter(ProductManageFragment.this, (ProductManageActivity) getActivity()).request(map, "Store/my_product", false);
    }

    /**
     * For code "0", a list response is merged as pages, while a status change or delete removes
     * the row at curPosition. Any other code changes the list only through the page rollback for a
     * failed load more.
     */
    @Override
    public void showResult(String code, String data, String url) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Code "0" is handled by URL, which selects which action completed; a failed load more
        // rolls the page back.
        if (code.equals("0")) {
            if (url.equals("Store/my_product")) {
                // Marks the reload as done, so onResume does not fetch again until the value is
                // set to "true".
                SPUtil.putString("refreshproductmanage", "false");
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<HomepageProductModel> list = JSON.parseArray(data, HomepageProductModel.class);
                    // Example: 20 items keep load more enabled, and 12 disable it. An exact final
                    // page of 20 stays enabled until a later short or empty page.
                    if (list.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);   //可能有下一页
                    } else {
                        mAdapter.setEnableLoadMore(false);   //无下一页，不管是第一页还是非第一页，都显示没有更多数据了。
                    }
                    mList.addAll(list);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_divider_dp14_5, null));
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            } else if (url.equals("Store/status")) {
                // Only tabs "1" and "2" send status requests, so those are the only cases that
                // show a toast.
                if (status_product.equals("1")) {
                    ToastUtil.showShort("下架成功");
                } else if (status_product.equals("2")) {
                    ToastUtil.showShort("上架成功");
                }
                // The bounds check ignores a curPosition that no longer fits, for example after a
                // refresh made the list shorter.
                if (curPosition != -1 && curPosition < mList.size()) {
                    mList.remove(curPosition);
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                // After the local removal, the host activity's onRefreshData receives this tab's
                // status.
                mAdapter.notifyDataSetChanged();
                ((ProductManageActivity) getActivity()).onRefreshData(status_product);

            } else if (url.equals("Store/product_delte")) {
                ToastUtil.showShort("删除商品成功");
                // Same bounds rule as the status branch, so a stale position is skipped instead of
                // throwing.
                if (curPosition != -1 && curPosition < mList.size()) {
                    mList.remove(curPosition);
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();

            }

        } else if (url.equals("Store/my_product") && page > 1) {
            // Example: a failed page 4 sets page back to 3, so the next load more asks for page 4
            // again.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing key defaults to "false", so only a stored "true" triggers a reload.
        if (SPUtil.getString("refreshproductmanage", "false").equals("true")) {
            onRefresh();
        }
    }
}
