/*
 * Shows one inspiration post with its paged replies in a dialog pinned to the bottom of the
 * screen, and lets the user post, target or delete replies. The constructor fills a header view
 * from the passed model, wires the adapter callbacks and sends the page-1 Treasure/reply request;
 * scrolling to the end asks for the next page. Every server answer comes back through showResult,
 * which uses the url to rebuild mList, drop a deleted reply or, after a post, reload from page 1.
 * The context must be an ArticleDetailsActivity_Treasure, because each HttpsPresenter is built by
 * casting it to that type.
 */
package com.dratato.stampbusiness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.MyApplication;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.TreasureInspirationDetailAdapter_Dialog;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.EvaluationModel_Treasure;
import com.dratato.stampbusiness.mvp.model.TreasureInspirationDetailModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity_Treasure;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.NineGridLayoutView;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreasureInspirationEvaluateDialog extends Dialog implements IBaseView {

    /**
     * These three views are filled by ButterKnife.bind in the constructor, so they are null before
     * that call.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_Content)
    EditText et_Content;
    @BindView(R.id.btn_Publish)
    TextView btn_Publish;

    private Context mContext;
    private TreasureInspirationDetailAdapter_Dialog mAdapter;
    /**
     * Reply rows backing the adapter; the adapter also holds the post as a header, so adapter
     * position p maps to mList index p - 1.
     */
    private List<TreasureInspirationDetailModel> mList = new ArrayList<>();
    /**
     * Page number of the last reply request; showResult clears mList when it is 1 and appends
     * otherwise.
     */
    private int page = 1;
    private int dialogWidth;
    private SimpleDraweeView mImage;
    private TextView mName;
    private RelativeLayout mLayout_Delete;
    private TextView mTitle;
    private NineGridLayoutView mNineGridLayoutView;
    private TextView mTime;
    /**
     * Replaced in the constructor by the post's id, then sent as pid both to load replies and to
     * add one.
     */
    private String pid = "0";       //评论文章使用, 0
    /**
     * Passed unchanged into every request this dialog sends.
     */
    private String lid = "";
    private View headView;
    /**
     * Adapter position of the reply whose delete was last clicked; a successful delete removes
     * mList index curPosition - 1.
     */
    private int curPosition = -1;

    public TreasureInspirationEvaluateDialog(Context context, TreasureInspirationDetailModel model, String lid) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        this.pid = model.getId();
        this.lid = lid;
        View view = getLayoutInflater().inflate(R.layout.dialog_treasureinspiration_evaluate, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ButterKnife.bind looks up the annotated ids in the dialog's window, so the content view
        // has to be in place first.
        super.setContentView(view);
        ButterKnife.bind(this);
        setCancelable(true);
        // The back key closes the dialog, but a touch outside it does not.
        setCanceledOnTouchOutside(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new TreasureInspirationDetailAdapter_Dialog(mList);
        mRecyclerView.setAdapter(mAdapter);
        // page is incremented before the request is built, so the first load-more asks for page 2
        // after the constructor's page 1, and showResult appends it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                Map<String, String> params = new HashMap<>();
                params.put("lid", lid);
                params.put("pid", pid);
                params.put("page", page + "");
                // The limit of 20 matches the check in showResult that decides whether another
                // page may exist.
                params.put("limit", "20");
                new HttpsPresenter(TreasureInspirationEvaluateDialog.this, (ArticleDetailsActivity_Treasure) mContext).execute(params, "Treasure/reply");
            }
        }, mRecyclerView);

        //初始化头部文章相关
        headView = LayoutInflater.from(mContext).inflate(R.layout.include_headview_inspiration_detail_dialog, null);
        mImage = headView.findViewById(R.id.mImage);
        mName = headView.findViewById(R.id.mName);
        mLayout_Delete = headView.findViewById(R.id.mLayout_Delete);
        mTitle = headView.findViewById(R.id.mTitle);
        mNineGridLayoutView = headView.findViewById(R.id.layout_nine_grid);
        mTime = headView.findViewById(R.id.mTime);

        FrescoUtil.display(mImage, model.getHeadPortrait(), true);
        mName.setText(model.getNicname());
        mTitle.setText(model.getShow());
        mTime.setText(model.getTime());

        // A value of 1 shows the delete area for the post; any other value hides it.
        if (model.getIs_delte() == 1) {//是否有删除啊, 1为有删除权限权限
            mLayout_Delete.setVisibility(View.VISIBLE);
        } else {
            mLayout_Delete.setVisibility(View.GONE);
        }

        //判断九宫格是否显示
        if (!Common.empty(model.getThumb())) {
            // The nine-grid shows only when the post has thumbnails; otherwise it takes no space.
            mNineGridLayoutView.setVisibility(View.VISIBLE);
            mNineGridLayoutView.setUrlList(model.getThumb());
        } else {
            mNineGridLayoutView.setVisibility(View.GONE);
        }

        mLayout_Delete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                final TipDialog mTipDialog = new TipDialog(mContext);
                mTipDialog.setOnConfirmClick(new TipDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View v) {

                    }
                });
                mTipDialog.show();

            }
        });

        // Adding the header here makes the post adapter position 0, which is why the reply
        // callbacks subtract one.
        mAdapter.addHeaderView(headView);

        mAdapter.setonReplyClick(new TreasureInspirationDetailAdapter_Dialog.onReplyClick() {
            @Override
            public void onReplyClick(View v, int position, String replyId, boolean isFromBtn) {
                // position counts the header, so for position 3 the hint names the author of
                // mList.get(2).
                et_Content.setHint("回复" + mList.get(position - 1).getNicname());
                et_Content.setFocusable(true);
                et_Content.requestFocus();
                ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        mAdapter.setonDeleteClick(new TreasureInspirationDetailAdapter_Dialog.onDeleteClick() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The position is stored when the delete is clicked, so showResult can remove the
                // matching row once the server confirms.
                curPosition = position;
                final TipDialog mTipDialog = new TipDialog(mContext);
                String title = "确认删除此回复？";
                String desc = "您确认要删除当前回复吗？";
                mTipDialog.setTitle(title);
                mTipDialog.setContent(desc);
                mTipDialog.setOnConfirmClick(new TipDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View v) {
                        Map<String, String> params = new HashMap<>();
                        params.put("lid", lid);
                        // rid is the id of the reply at mList index position - 1.
                        params.put("rid", mList.get(position - 1).getId());
                        new HttpsPresenter(TreasureInspirationEvaluateDialog.this, (ArticleDetailsActivity_Treasure) context).request(params, "Treasure/delte_reply");
                    }
                });
                mTipDialog.show();
            }
        });

        // The page-1 load is sent last, after the adapter, header and callbacks are ready for its
        // response.
        Map<String, String> params = new HashMap<>();
        params.put("lid", lid);
        params.put("pid", pid);
        params.put("page", page + "");
        params.put("limit", "20");
        new HttpsPresenter(this, (ArticleDetailsActivity_Treasure) context).execute(params, "Treasure/reply");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window spans the full display width and the display height minus dp_61, so a strip
        // at the top stays uncovered; on a 1920 px tall display with dp_61 at 183 px the height is
        // 1737.
        this.getWindow().setGravity(Gravity.BOTTOM);//调整dialog背景大小
        WindowManager windowManager = getWindow().getWindowManager();
        Display display1 = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display1.getWidth();
        lp.height = display1.getHeight() - MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_61);

        lp.windowAnimations = R.style.dialog_bottom_top;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.btn_Publish, R.id.btn_Close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Close:
                dismiss();
                break;
            case R.id.btn_Publish:
                // Content that Common.empty rejects shows a toast and nothing is sent.
                if (Common.empty(et_Content.getText().toString())) {
                    ToastUtil.showShort("内容不能为空");
                    return;
                }

                Map<String, String> params = new HashMap<>();
                params.put("lid", lid);
                params.put("pid", pid);
                // thumb is sent empty, so only text is posted.
                params.put("thumb", "");
                params.put("show", et_Content.getText().toString());
                new HttpsPresenter(this, (ArticleDetailsActivity_Treasure) mContext).request(params, "Treasure/add_reply");
                break;
        }
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Any code other than "0" is ignored; the branch is chosen by the url, which matches the
        // endpoint names used in the requests.
        if (code.equals("0")) {
            if (url.equals("Treasure/reply")) {
                // Page 1 replaces the list; a later page is appended and ends the adapter's
                // loading state.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    EvaluationModel_Treasure model = JSON.parseObject(data, EvaluationModel_Treasure.class);
                    // An empty or missing lists field turns load-more off; a page of 20 or more
                    // leaves it on, and a shorter page, such as 13 items, marks the last page.
                    if (Common.empty(model.getLists()) || model.getLists().size() <= 0) {
                        mAdapter.setEnableLoadMore(false);
                    } else {
                        List<TreasureInspirationDetailModel> modelList = model.getLists();
                        if (modelList.size() >= 20) {
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            mAdapter.setEnableLoadMore(false);
                        }
                        mList.addAll(modelList);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }

                // Headers are rebuilt on each load: the post header always, plus a not_has_data2
                // placeholder as a second header when mList is empty, so the placeholder sits
                // under the post.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(headView);
                } else {
                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(headView);
                    View nullView = LayoutInflater.from(mContext).inflate(R.layout.not_has_data2, null);
                    mAdapter.addHeaderView(nullView);
                }
                mAdapter.notifyDataSetChanged();
            } else if (url.equals("Treasure/delte_reply")) {
                ToastUtil.showShort("删除回复成功");
                // curPosition is an adapter position, so curPosition - 1 is the list index of the
                // deleted reply.
                mList.remove(curPosition - 1);
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(headView);
                } else {
                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(headView);
                    View nullView = LayoutInflater.from(mContext).inflate(R.layout.not_has_data2, null);
                    mAdapter.addHeaderView(nullView);
                }
                mAdapter.notifyDataSetChanged();
            } else if (url.equals("Treasure/add_reply")) {
                ToastUtil.showShort("评论成功");
                et_Content.setText("");
                // After posting, the list is reloaded from page 1 with the same lid, pid and limit,
                // so the new reply appears as the server returns it.
                page = 1;
                // With page back at 1, the response clears mList instead of appending to it.
                Map<String, String> params = new HashMap<>();
                params.put("lid", lid);
                params.put("pid", pid);
                params.put("page", page + "");
                params.put("limit", "20");
                new HttpsPresenter(this, (ArticleDetailsActivity_Treasure) mContext).execute(params, "Treasure/reply");
            }
        }
    }
}
