/*
 * Shows one treasure post with its paged list of replies, and lets the user reply, delete a reply
 * or delete the post. onRefresh sends two requests, Treasure/show for the post and Treasure/reply
 * for the first page of replies. Every response comes back through showResult, which branches on
 * the url and then updates either the header views or mList. The fields lid, pid, page and
 * curPosition are shared between the click callbacks and showResult: a callback records which
 * post, parent reply, page or row a request is about, and showResult reads that field when the
 * answer arrives. onRefresh reads lid and showResult uses mAdapter, and initBundleData sets up
 * both, so it has to run before init triggers the first refresh.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.TreasureInspirationDetailAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.dialog.TipDialog;
import com.dratato.stampbusiness.dialog.TreasureInspirationEvaluateDialog;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.EvaluationModel_Treasure;
import com.dratato.stampbusiness.mvp.model.TreasureInspirationDetailModel;
import com.dratato.stampbusiness.mvp.model.TreasureInspirationModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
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

/**
 * 类描述： 文章详情（宝藏）
 */

public class ArticleDetailsActivity_Treasure extends HeadActivity implements IBaseView,SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.et_Content)
    EditText et_Content;
    @BindView(R.id.btn_Publish)
    TextView btn_Publish;

    //头布局
    private SimpleDraweeView mImage;
    /**
     * These views live inside headView. They are looked up by id in initBundleData instead of by
     * annotation, because headView is inflated separately and added to the adapter as a header.
     */
    private TextView mName,mTitle,mContent,mTime,mReplyNum;
    private RelativeLayout mLayout_Delete;
    private NineGridLayoutView mNineGridLayoutView;
    /**
     * The same instance is removed and re-added as the header on every reply response, so the post
     * details filled in once stay on screen across refreshes.
     */
    private View headView;
    private TreasureInspirationDetailAdapter mAdapter;

    /**
     * Id of the post, taken from the "lid" extra and sent with the delete-post request and with
     * both onRefresh requests. It stays "" if the extra is empty.
     */
    private String lid="";
    /**
     * Parent reply id used by publish and by the onRefresh reply request. The inline reply path
     * sets it, and it goes back to "0" after a reply is posted or after ReplyActivity returns OK.
     */
    private String pid="0";
    /**
     * Holds the last post parsed from Treasure/show. Publish sends its getId() as lid, so until
     * the first show response arrives it is the default-constructed model.
     */
    private TreasureInspirationModel detailModel = new TreasureInspirationModel();
    private List<TreasureInspirationDetailModel> mList = new ArrayList<>();
    /**
     * Reply page number, starting at 1. onRefresh resets it to 1, and load more increments it
     * before requesting, so the first load-more asks for page 2.
     */
    private int page=1;
    /**
     * Stays -1 until a reply or delete callback runs. The reply callback stores an mList index,
     * while the delete callback stores the adapter position with the header included.
     */
    private int curPosition = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_article_detail_treasure;
    }

    @Override
    protected void init() {
        // The first load uses the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        if (!Common.empty(getIntent().getStringExtra("lid"))) {
            lid = getIntent().getStringExtra("lid");
        }
        mActionBar.setTitle("我的帖子");

        // This activity is the refresh listener, so a pull gesture calls onRefresh, which reloads
        // both the post and page 1 of the replies.
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new TreasureInspirationDetailAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        // Inflated with a null parent, so it is attached only when it is added as the adapter
        // header below.
        headView = LayoutInflater.from(this).inflate(R.layout.include_headview_treasuredetail,null);
        mImage = (SimpleDraweeView) headView.findViewById(R.id.mImage);
        mName = (TextView) headView.findViewById(R.id.mName);
        mLayout_Delete = (RelativeLayout) headView.findViewById(R.id.mLayout_Delete);
        mTitle = (TextView) headView.findViewById(R.id.mTitle);
        mContent = (TextView) headView.findViewById(R.id.mContent);
        mNineGridLayoutView = (NineGridLayoutView) headView.findViewById(R.id.layout_nine_grid);
        mTime = (TextView) headView.findViewById(R.id.mTime);
        mReplyNum = (TextView) headView.findViewById(R.id.mReplyNum);

        // Deleting the whole post asks for confirmation first. On success, the
        // Treasure/delte_treasure branch of showResult sets RESULT_OK and leaves the screen.
        mLayout_Delete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TipDialog tipDialog = new TipDialog(ArticleDetailsActivity_Treasure.this);
                tipDialog.setOnConfirmClick(new TipDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View view) {
                        Map<String,String> map = new HashMap<>();
                        map.put("lid",lid);
                        new HttpsPresenter(ArticleDetailsActivity_Treasure.this,ArticleDetailsActivity_Treasure.this).request(map,"Treasure/delte_treasure");
                    }
                });
                tipDialog.show();
            }
        });
        mAdapter.addHeaderView(headView);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The first visible child's top is 0 or more only when the list sits at its very
                // top. A negative value means the content is scrolled up, so refresh is disabled
                // and the pull gesture scrolls the list instead. An empty list yields 0, which
                // keeps refresh enabled.
                int topRowVerticalPosition = recyclerView == null || recyclerView.getChildCount() == 0
                        ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeContainer.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request. showResult then sees page > 1 and appends to
                // mList instead of clearing it. Unlike onRefresh, this request always sends pid
                // "0".
                page++;
                Map map = new HashMap();
                map.put("lid",lid);
                map.put("pid","0");
                map.put("page",""+page);
                // Must agree with the size check in showResult: a page that returns fewer than 20
                // items turns load more off.
                map.put("limit","20");
                new HttpsPresenter(ArticleDetailsActivity_Treasure.this,ArticleDetailsActivity_Treasure.this).request(map,"Treasure/reply",false);
            }
        },mRecyclerView);
        //查看更多评论
        mAdapter.setOnLookMoreReplyClick(new TreasureInspirationDetailAdapter.OnLookMoreReplyClick() {
            @Override
            public void onLookMoreReplyClick(View view, int position) {
                // The adapter counts the header as row 0, so position - 1 is the mList index; the
                // first reply is at position 1 and index 0.
                TreasureInspirationEvaluateDialog dialog = new TreasureInspirationEvaluateDialog(ArticleDetailsActivity_Treasure.this,mList.get(position - 1),lid);
                dialog.show();
            }
        });
        //回复(position已经加上头布局)
        mAdapter.setonReplyClick(new TreasureInspirationDetailAdapter.onReplyClick() {
            @Override
            public void onReplyClick(View view, int position,String pidOfReply,boolean isFromBtn) {
                // Converted to an mList index here, unlike in the delete callback.
                curPosition = position-1;
                pid = pidOfReply;
                // The button path opens ReplyActivity with request code 1, which onActivityResult
                // handles. The other path focuses the input and keeps pid, so the next publish
                // replies to this reply.
                if(isFromBtn){
                    Bundle bundle = new Bundle();
                    bundle.putString("lid",lid);
                    bundle.putString("pid",pid);
                    Common.openActivity(ArticleDetailsActivity_Treasure.this,ReplyActivity.class,bundle,1,R.anim.anim_right_in, R.anim.anim_left_out);
                }else {
                    et_Content.setHint("回复"+mList.get(position-1).getNicname());
                    et_Content.setFocusable(true);
                    et_Content.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) ArticleDetailsActivity_Treasure.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard state: it shows the keyboard if hidden
                    // and hides it if already shown.
                    inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        //删除回复(position已经加上头布局)
        mAdapter.setonDeleteClick(new TreasureInspirationDetailAdapter.onDeleteClick() {
            @Override
            public void onDeleteClick(View view, int position) {
                // Kept with the header offset. On a successful delete, showResult removes mList
                // index curPosition - 1, so tapping the first reply (position 1) removes index 0.
                curPosition = position;
                TipDialog tipDialog = new TipDialog(ArticleDetailsActivity_Treasure.this);
                tipDialog.setTitle("确认删除此回复？");
                tipDialog.setContent("您确认要删除当前回复吗？");
                tipDialog.setOnConfirmClick(new TipDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View tipDialogView) {
                        Map<String,String> map = new HashMap<>();
                        map.put("lid",lid);
                        map.put("rid",mList.get(position-1).getId());
                        new HttpsPresenter(ArticleDetailsActivity_Treasure.this,ArticleDetailsActivity_Treasure.this).request(map, "Treasure/delte_reply");
                    }
                });
                tipDialog.show();
            }
        });
    }

    @Override
    public void showResult(String type, String data, String url) {
        // The refresh spinner stops on every call, whatever the url or type, because both
        // onRefresh requests report here.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Only type "0" is handled; for any other type this method just stops the spinner.
        if (type.equals("0")) {
            if (url.equals("Treasure/show")) {    //宝藏灵感详情
                if(!Common.empty(data)){
                    // Treasure/show returns an array and only its first element is used. A null or
                    // empty list returns early and leaves the header as it was.
                    List<TreasureInspirationModel> list = JSON.parseArray(data, TreasureInspirationModel.class);
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    detailModel = list.get(0);
                    //头像
                    FrescoUtil.display(mImage,detailModel.getHeadPortrait(),true);
                    //昵称
                    mName.setText(detailModel.getNicname());
                    //题目
                    mTitle.setText(detailModel.getTitle());
                    //内容
                    if(Common.empty(detailModel.getShow())){
                        mContent.setVisibility(View.GONE);
                    }else {
                        mContent.setVisibility(View.VISIBLE);
                        mContent.setText(detailModel.getShow());
                    }
                    //时间
                    if(Common.empty(detailModel.getUpdate_time())){
                        mTime.setVisibility(View.GONE);
                    }else {
                        mTime.setVisibility(View.VISIBLE);
                        mTime.setText(detailModel.getUpdate_time());
                    }
                    //是否可删除
                    if(detailModel.getIs_delte()==1){
                        mLayout_Delete.setVisibility(View.VISIBLE);
                    }else {
                        mLayout_Delete.setVisibility(View.GONE);
                    }
                    //评论量
                    mReplyNum.setText(""+detailModel.getReply());
                    //图片
                    if(!Common.empty(detailModel.getPhoto())){
                        mNineGridLayoutView.setVisibility(View.VISIBLE);
                        mNineGridLayoutView.setUrlList(detailModel.getPhoto());
                    }else {
                        mNineGridLayoutView.setVisibility(View.GONE);
                    }
                }
            }else if (url.equals("Treasure/reply")) {  //评论（回复）列表
                // Replies are applied when Common.empty reports pid as empty, or for a load-more
                // page. Otherwise the response is dropped, and neither the list nor the load-more
                // state changes.
                if(Common.empty(pid) || page > 1){
                    // Page 1 replaces the list, while later pages only end the load-more spinner
                    // before appending.
                    if (page == 1) {
                        mList.clear();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    if (!Common.empty(data)) {
                        EvaluationModel_Treasure model = JSON.parseObject(data, EvaluationModel_Treasure.class);
                        if (!Common.empty(model.getLists()) && model.getLists().size() > 0) { //获取到数据
                            List<TreasureInspirationDetailModel> list = model.getLists();
                            // A full page of 20 means more may exist, so load more stays on. A
                            // shorter page, for example 7 items, ends paging, as does an empty or
                            // missing list.
                            if (list.size() >= 20) {
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.setEnableLoadMore(false);
                            }
                            mList.addAll(list);
                        } else {                        //获取不到数据
                            mAdapter.setEnableLoadMore(false);
                        }
                    } else {                            //获取不到数据
                        mAdapter.setEnableLoadMore(false);
                    }
                    // Removing all headers first keeps the empty-state view from stacking up on
                    // repeated refreshes. The post header is always re-added, and the empty-state
                    // view is added only when mList has no replies.
                    if(mList.size()>0){
                        mAdapter.removeAllHeaderView();
                        mAdapter.addHeaderView(headView);
                    }else {
                        mAdapter.removeAllHeaderView();
                        mAdapter.addHeaderView(headView);
                        mAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.not_has_data2,null));
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }else if (url.equals("Treasure/add_reply")) {//灵感评论
                ToastUtil.showShort("评论成功");
                // Clears the input and its reply hint, resets pid so the next publish is a
                // top-level reply, and reloads everything through onRefresh.
                et_Content.setText("");
                et_Content.setHint("说点什么。。。");
                if(!Common.empty(pid)){
                    pid="0";
                }
                onRefresh();
            }else if(url.equals("Treasure/delte_reply")){ //删除评论
                ToastUtil.showShort("删除回复成功");
                // Removes the reply locally instead of refetching. The headers are then rebuilt as
                // in the reply-list branch, so the empty-state view appears when the last reply is
                // gone.
                mList.remove(curPosition-1);
                if(mList.size()>0){
                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(headView);
                }else {
                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(headView);
                    mAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.not_has_data2,null));
                }
                mAdapter.notifyDataSetChanged();
            }else if(url.equals("Treasure/delte_treasure")){ //删除灵感
                ToastUtil.showShort("删除帖子成功");
                // RESULT_OK tells the opening screen that the post no longer exists.
                setResult(RESULT_OK);
                onBackPressed();
            }
        }
    }

    @OnClick({ R.id.btn_Publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Publish://发送
                if(Common.empty(et_Content.getText().toString())){
                    ToastUtil.showShort("内容不能为空");
                    return;
                }
                Map<String,String> map = new HashMap<>();
                // The post id is taken from the parsed detailModel, not from the lid field.
                map.put("lid",detailModel.getId());
                map.put("pid",pid);
                // thumb is always sent empty, because this screen attaches no image to a reply.
                map.put("thumb","");
                map.put("show",et_Content.getText().toString());
                new HttpsPresenter(this,this).request(map,"Treasure/add_reply");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // page is reset before both requests, so the reply request fetches page 1 and showResult
        // clears mList.
        page=1;
        Map<String,String> map = new HashMap<>();
        map.put("lid",lid);
        new HttpsPresenter(this,this).execute(map,"Treasure/show");

        Map map1 = new HashMap();
        map1.put("lid",lid);
        map1.put("pid",pid);
        map1.put("page",""+page);
        map1.put("limit","20");
        new HttpsPresenter(this,this).execute(map1,"Treasure/reply");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the ReplyActivity launch in the reply callback.
        if(resultCode==RESULT_OK&&requestCode==1){
            // The reply screen posted to the reply that was clicked; the list reloads from the post again.
            pid="0";
            onRefresh();
        }
    }
}
