/*
 * Lists the user's bank cards. onRefresh asks HttpsPresenter for "Putforward/bank_card", page 1
 * with a limit of 20, and showResult replaces mList with the parsed BankCardListModel items. An
 * add-card layout is shown as the empty view when there are no cards and as the list footer
 * otherwise. That layout opens AddBankCardActivity with request code 1, and a RESULT_OK return
 * reloads the list. When the screen is started with "isFromWithDraw" true, tapping a card returns
 * it to the caller as the "item" extra.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.BankCardListAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.BankCardListModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBankCardListActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * The adapter shares this list, so it is cleared and refilled in place rather than replaced.
     */
    List<BankCardListModel> mList = new ArrayList<>();
    private BankCardListAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mybankcard_list;
    }

    /**
     * Set from the intent in initBundleData; item taps return a result only while this is true.
     */
    private boolean isFromWithDraw = false;

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildPosition(view);
                // Every card except the last overlaps the one below it
                if ((pos != mList.size() - 1)) {
                    // Adds a negative bottom offset of dp_40 pixels. With three cards, positions 0
                    // and 1 get the offset and position 2 does not.
                    outRect.bottom = 0 - getResources().getDimensionPixelSize(R.dimen.dp_40);
                }
            }
        });
        mAdapter = new BankCardListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        this.mAdapter.bindToRecyclerView(mRecyclerView);
        // Until the first response arrives, the empty view shows the refreshing layout.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions past the data, such as an index that belongs to a footer.
                if (position < mList.size()) {
                    if (isFromWithDraw) {
                        Intent intent = new Intent();
                        intent.putExtra("item", mList.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        onRefresh();

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("绑定银行卡");
        isFromWithDraw = getIntent().getBooleanExtra("isFromWithDraw", false);
    }

    @Override
    public void showResult(String resultCode, String result, String type) {
        // The spinner is stopped before the result is checked, so it also stops on a failed call;
        // the null check covers views that are already unbound.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Responses with any other code or type leave the list unchanged.
        if (resultCode.equals("0")) {
            if (type.equals("Putforward/bank_card")) {
                mList.clear();
                // An empty body leaves the list empty and is not parsed.
                if (!Common.empty(result)) {
                    mList.addAll(JSON.parseArray(result, BankCardListModel.class));
                }

                // Load-more stays off, so only the first page of up to 20 cards is shown.
                mAdapter.setEnableLoadMore(false);
                if (mList.size() == 0) {
                    View footerView = LayoutInflater.from(this).inflate(R.layout.include_footerview_mybankcardlist, null);
                    ((LinearLayout) footerView.findViewById(R.id.mLayout_AddBankCard)).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            Common.openActivity(MyBankCardListActivity.this, AddBankCardActivity.class, null, 1, R.anim.push_right_in, R.anim.push_left_out);
                        }
                    });
                    // With no cards, the add-card layout takes the place of the refreshing empty
                    // view.
                    mAdapter.setEmptyView(footerView);
                } else {
                    // Existing headers and footers are removed first, so repeated refreshes do not
                    // stack extra add-card footers.
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    View footerView = LayoutInflater.from(this).inflate(R.layout.include_footerview_mybankcardlist, null);
                    ((LinearLayout) footerView.findViewById(R.id.mLayout_AddBankCard)).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            Common.openActivity(MyBankCardListActivity.this, AddBankCardActivity.class, null, 1, R.anim.push_right_in, R.anim.push_left_out);
                        }
                    });
                    mAdapter.addFooterView(footerView);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("limit", "20");
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, this);
        httpsPresenter.request(map, "Putforward/bank_card", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 1 is the one used above when opening AddBankCardActivity.
            if (requestCode == 1) {
                onRefresh();
            }
        }
    }
}
