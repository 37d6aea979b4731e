/*
 * Shows the detail page of one guessing item: a WebView header loads the item's link, and a paged
 * comment list below it supports pull-to-refresh, load-more and a comment box. Every request goes
 * through HttpsPresenter with this activity as its view, and every answer comes back to
 * showResult, which branches on the action string. The page field is a shared cursor: onRefresh
 * resets it to 1, load-more increments it, and a failed load-more rolls it back. Long-pressing an
 * image in the WebView opens a popup. Its buttons either show the collected image URLs in a
 * browser activity, or download the pressed image on a background thread and report back through
 * handler.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.EvaluationListAdapter_Guess;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.config.Constant;
import com.dratato.stampbusiness.mvp.model.DynamicsDetailModel;
import com.dratato.stampbusiness.mvp.model.EvaluationListModel_Dynamics;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.mywebview.MyWebView;
import com.dratato.stampbusiness.utils.AndroidtoJs;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.ItemLongClickedPopWindow;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleDetailsActivity_Guess extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays empty when the intent has no non-empty "lid" extra; requests are still sent with the
     * empty value.
     */
    private String lid = "";
    /**
     * Replaced as a whole when a guessing/show answer arrives. Before that, publishing a comment
     * sends the id of this default-constructed model.
     */
    private DynamicsDetailModel detailModel = new DynamicsDetailModel();
    /**
     * Inflated once and reused. It holds the WebView, the time text and the comment count, and it
     * is re-attached as the adapter header after every comment page.
     */
    private View headView;

    private TextView mEvaluationNum;
    private TextView mTime;

    private MyWebView myWebView;

    private EvaluationListAdapter_Guess mAdapter;
    private List<EvaluationListModel_Dynamics> mList = new ArrayList<>();
    /**
     * Number of the last comment page requested, counting from 1. The refresh, load-more and
     * response paths all read and change it.
     */
    private int page = 1;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.btn_Publish)
    TextView btn_Publish;
    @BindView(R.id.mImage_Edit)
    ImageView mImage_Edit;
    @BindView(R.id.et_Content)
    EditText et_Content;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_article_detail_treasure;
    }

    @Override
    protected void initBundleData() {
        if (!Common.empty(getIntent().getStringExtra("lid"))) {
            this.lid = getIntent().getStringExtra("lid");
        }

        // Uses the "title" extra when it is present; otherwise a fixed default title is shown.
        if (!Common.empty(getIntent().getStringExtra("title"))) {
            this.mActionBar.setTitle(getIntent().getStringExtra("title"));
        } else {
            this.mActionBar.setTitle("竞猜详情");
        }

        mSwipeContainer.setOnRefreshListener(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter wraps mList itself. Later clears and appends to mList only appear on screen
        // after notifyDataSetChanged in showResult.
        mAdapter = new EvaluationListAdapter_Guess(mList);
        mRecyclerView.setAdapter(mAdapter);


        headView = LayoutInflater.from(this).inflate(R.layout.include_headview_guessdetail, null);
        myWebView = headView.findViewById(R.id.mWebView);
        // JavaScript and DOM storage are enabled so the loaded page can run its scripts.
        // AndroidtoJs is exposed to the page's scripts under the name "TopicButtonClickEvent".
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        // Loading the URL here and returning true keeps every link the page follows inside this
        // same WebView.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        myWebView.addJavascriptInterface(new AndroidtoJs(this), "TopicButtonClickEvent");
        // This touch listener records the last touch position in downX and downY, which the
        // long-click handler uses to place the popup.
        myWebView.setOnTouchListener(listener);

        myWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The hit test reports what lies under the long press. A null result or an unknown
                // type returns false, so the long press is not consumed.
                final WebView.HitTestResult hitTestResult = ((WebView) v).getHitTestResult();
                if (hitTestResult == null) {
                    return false;
                }
                int type = hitTestResult.getType();
                if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }

                // A new popup is built on every long press that passes the checks. It is shown
                // only for IMAGE_TYPE, but its two button listeners are attached for every type.
                itemLongClickedPopWindow = new ItemLongClickedPopWindow(ArticleDetailsActivity_Guess.this, 5, getResources().getDimensionPixelSize(R.dimen.x100), getResources().getDimensionPixelSize(R.dimen.y60));

                if (type == WebView.HitTestResult.PHONE_TYPE) {
                } else if (type == WebView.HitTestResult.EMAIL_TYPE) {

                } else if (type == WebView.HitTestResult.GEO_TYPE) {


                } else if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {

                } else if (type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

                } else if (type == WebView.HitTestResult.IMAGE_TYPE) {

                    // For an image hit, getExtra holds the image URL. The contains check keeps
                    // imagePaths free of duplicates, so it lists each distinct image pressed
                    // during this activity's life, in press order.
                    saveImgUrl = hitTestResult.getExtra();

                    if (!imagePaths.contains(saveImgUrl)) {
                        imagePaths.add(saveImgUrl);
                    }

                    // Places the popup relative to the touch point. If the popup width plus downX
                    // passes the screen's right edge, the popup is drawn 100 px to the left;
                    // otherwise it is drawn 30 px to the right. The vertical rule works the same
                    // way with 100 px above or below. Example: with a screen width of 1080, a
                    // popup width of 150 and downX of 1000, the sum is 1150, which is greater than
                    // 1080, so x becomes 900.
                    if ((downX + getResources().getDimensionPixelSize(R.dimen.x100)) > Common.getScreenWidth()) {

                        if ((downY + getResources().getDimensionPixelSize(R.dimen.y60)) > Common.getScreenHeight()) {
                            itemLongClickedPopWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, downX - 100, downY - 100);
                        } else {
                            itemLongClickedPopWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, downX - 100, downY + 100);
                        }

                    } else {
                        if ((downY + getResources().getDimensionPixelSize(R.dimen.y60)) > Common.getScreenHeight()) {
                            itemLongClickedPopWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, downX + 30, downY - 100);
                        } else {
                            itemLongClickedPopWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, downX + 30, downY + 100);
                        }

                    }

                }

                // Passes the whole imagePaths list plus the index of the pressed URL, so the
                // browser opens on that image and can move across all the others collected.
                itemLongClickedPopWindow.getView(R.id.item_longclicked_viewImage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemLongClickedPopWindow.dismiss();
                        Intent intent = new Intent(ArticleDetailsActivity_Guess.this, ImageBrowserActivity.class);
                        intent.putExtra("images", (Serializable) imagePaths);
                        intent.putExtra("position", imagePaths.indexOf(saveImgUrl));
                        startActivity(intent);
                    }
                });

                itemLongClickedPopWindow.getView(R.id.item_longclicked_saveImage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemLongClickedPopWindow.dismiss();

                        // Runs the download off the main thread. Its result reaches the UI only
                        // through handler: what 0 on success, 1 on any exception.
                        new Thread() {//不能在主线程中请求HTTP请求
                            public void run() {
                                try {
                                    URL url = new URL(saveImgUrl);
                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                    conn.setConnectTimeout(5000);//连接超时为5秒
                                    // Any status other than 200 is turned into an exception, so
                                    // the catch block sends failure message 1.
                                    if (conn.getResponseCode() == 200) {//获取网络请求状态码
                                        InputStream inputStream = conn.getInputStream();

                                        File file = new File(Constant.VEDIO_PATH);
                                        if (!file.exists()) {
                                            file.mkdirs();
                                        }

                                        // The file name is the current time in milliseconds, so
                                        // successive saves get distinct names unless they fall in
                                        // the same millisecond.
                                        String fileName = System.currentTimeMillis() + ".jpg";
                                        // Stored in the shared imageFile field, which handler
                                        // later reads on the main thread to ask the media scanner
                                        // to index the file.
                                        imageFile = new File(file, fileName);
                                        readAsFile(inputStream, imageFile);
                                        Message msg = new Message();
                                        msg.what = 0;
                                        handler.sendMessage(msg);

                                    } else {
                                        throw new RuntimeException("请求url失败");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    handler.sendEmptyMessage(1);
                                }
                            }
                        }.start();

                    }
                });

                // Returning true consumes the long click for every hit type that reaches this
                // point.
                return true;
            }
        });

        mTime = headView.findViewById(R.id.mTime);
        mEvaluationNum = headView.findViewById(R.id.mEvaluationNum);

        mAdapter.addHeaderView(headView);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Takes the top of the first attached child, or 0 when the list has no children.
                // Pull-to-refresh is enabled only when that value is at least 0, so a downward
                // swipe in the middle of the list scrolls instead of refreshing.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeContainer.setEnabled(topRowVerticalPosition >= 0);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number moves forward before the request is sent. If the request fails,
                // showResult decrements it, so the same page is asked for again next time.
                page++;

                Map<String, String> map = new HashMap<>();
                map.put("lid", lid);
                map.put("page", page + "");
                map.put("limit", "20");
                new HttpsPresenter(ArticleDetailsActivity_Guess.this, ArticleDetailsActivity_Guess.this).request(map, "guessing/comment", false);
            }
        }, mRecyclerView);


        // Only sets the hint and opens the keyboard when the publish button is not visible; the
        // position and name arguments are not used.
        mAdapter.setonReplyClick(new EvaluationListAdapter_Guess.onReplyClick() {
            @Override
            public void onReplyClick(View view, int position, String name) {
                et_Content.setHint("评论");
                if (btn_Publish.getVisibility() != View.VISIBLE) {
                    et_Content.setFocusable(true);
                    et_Content.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });


    }

    @Override
    protected void init() {
        // The first load sends both the detail request and the request for comment page 1.
        onRefresh();
    }

    // 保存图片完成后提示并通知媒体库扫描
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // On what 0, shows where the image was saved and broadcasts a scan request so the
            // media library picks up imageFile. On what 1, shows a failure toast.
            if (msg.what == 0) {

                ToastUtil.showLong("已成功保存图片至" + Environment.getExternalStorageDirectory() + "/一锤定音 文件夹下");

                if (imageFile != null) {
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scannerIntent.setData(Uri.fromFile(imageFile));
                    sendBroadcast(scannerIntent);
                }
            } else if (msg.what == 1) {
                ToastUtil.showShort("保存图片失败");
            }
        }
    };

    @Override
    public void showResult(String code, String data, String action) {
        // The immersion bar setup is applied again on every response, whatever its action.
        ImmersionBar.with(this).statusBarColor(R.color.white).keyboardEnable(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).statusBarDarkFont(true).init();

        // Stops the refresh spinner for every response, whether it succeeded or not.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }

        if (code.equals("0")) {
            if (action.equals("guessing/show")) {
                if (!Common.empty(data)) {
                    detailModel = JSON.parseObject(data, DynamicsDetailModel.class);

                    initData();
                }
            } else if (action.equals("guessing/comment")) {

                // Page 1 means a refresh, so the old comments are dropped. For later pages, the
                // load-more spinner is ended instead.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }

                if (!Common.empty(data)) {
                    // The count text shows Constant.LIST_COUNT, not the size of this response.
                    mEvaluationNum.setText("共" + Constant.LIST_COUNT + "条评论");

                    List<EvaluationListModel_Dynamics> dataList = JSON.parseArray(data, EvaluationListModel_Dynamics.class);
                    // A full page of 20 rows keeps load-more on. For example, 12 rows marks the
                    // last page and turns load-more off.
                    if (dataList.size() >= 20) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }

                    mList.addAll(dataList);

                } else {
                    mAdapter.setEnableLoadMore(false);
                }

                // Headers are removed and rebuilt each time so they never stack up. An empty list
                // gets an extra placeholder view under headView.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(headView);
                } else {
                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(headView);
                    mAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.not_has_data2, null));
                }
                mAdapter.notifyDataSetChanged();
            } else if (action.equals("guessing/add_comment")) {
                ToastUtil.showShort("评论成功");
                et_Content.setText("");
                et_Content.setHint("说点什么。。。");
                onRefresh();
            }
        } else if (action.equals("guessing/comment") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }


    }

    private void initData() {
        myWebView.loadUrl(detailModel.getHref());
        mTime.setText(detailModel.getUpdate_time());
    }

    /**
     * Empty text is rejected before sending. The comment is posted under detailModel's id, not
     * under lid.
     */
    @OnClick(R.id.btn_Publish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Publish:
                if (Common.empty(et_Content.getText().toString())) {
                    ToastUtil.showShort("内容不能为空");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("lid", detailModel.getId());
                map.put("content", et_Content.getText().toString());
                new HttpsPresenter(this, this).request(map, "guessing/add_comment");

                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets the cursor and then sends the detail and first-page requests together. The
        // answers can arrive in either order, and showResult handles each one by its action.
        page = 1;

        Map<String, String> detailMap = new HashMap<>();
        detailMap.put("lid", lid);
        new HttpsPresenter(this, this).execute(detailMap, "guessing/show");


        Map<String, String> map = new HashMap<>();
        map.put("lid", lid);
        map.put("page", page + "");
        map.put("limit", "20");
        new HttpsPresenter(this, this).execute(map, "guessing/comment");

    }

    /**
     * longclick start
     **/
    private ItemLongClickedPopWindow itemLongClickedPopWindow;
    private int downX;
    private int downY;

    View.OnTouchListener listener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns false so the WebView still receives the touch as usual; the listener only
            // records the coordinates.
            downX = (int) event.getX();
            downY = (int) event.getY();
            return false;
        }
    };

    /**
     * URL of the most recently long-pressed image. Both popup buttons and the download thread read
     * it.
     */
    private String saveImgUrl = "";
    private List<String> imagePaths = new ArrayList<String>();

    /**
     * 保存的图片文件
     */
    private File imageFile = null;

    /**
     * 保存图片
     *
     * @param inStream    输入流
     * @param targetFile  目标文件
     */
    private void readAsFile(InputStream inStream, File targetFile)throws Exception{
        // Copies the stream into the file 1024 bytes at a time. The nested finally blocks close
        // the output and then the input, even when a read or write throws. Any exception is passed
        // on to the caller's catch.
        try {
            FileOutputStream outStream = new FileOutputStream(targetFile);
            try {
                byte buffer[] = new byte[1024];
                int len = 0;
                while ((len = inStream.read(buffer, 0, buffer.length)) != -1) {
                    outStream.write(buffer, 0, len);
                }
            } finally {
                outStream.close();
            }
        } finally {
            inStream.close();
        }
        return;
    }
}
