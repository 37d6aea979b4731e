/*
 * Loads one news item by sid and shows its title, its update time and its HTML body.
 * initBundleData copies the sid extra into the field and init sends it, so initBundleData has to
 * run first. Without the extra, sid stays the empty initial value and is sent as it is. showResult
 * fills the views only for a successful, non-empty News/details answer.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.HashMap;
import java.util.Map;

/**
 * 资讯详情: one news item, "sid" from the list that opened it, read through News/details. The
 * body is the item's HTML.
 */
public class InformationDetailActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mWebView)
    WebView mWebView;

    private String sid = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_information_detail;
    }

    @Override
    protected void init() {
        Map<String, String> map = new HashMap<>();
        map.put("sid", sid);
        new HttpsPresenter(this, this).request(map, "News/details");
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("资讯详情");
        // The extra is copied only when non-empty, so the field never becomes null.
        if (!Common.empty(getIntent().getStringExtra("sid"))) {
            sid = getIntent().getStringExtra("sid");
        }
    }

    @Override
    public void showResult(String code, String data, String api) {
        // Failures and empty answers leave the views as the layout set them.
        if (code.equals("0") && api.equals("News/details") && !Common.empty(data)) {
            JSONObject jsonObject = JSON.parseObject(data);
            mTitle.setText(jsonObject.getString("title"));
            mTime.setText(jsonObject.getString("update_time"));
            String show = jsonObject.getString("show");
            // With a null base URL, the HTML string is rendered directly. A missing show key gives
            // a blank page rather than passing null.
            mWebView.loadDataWithBaseURL(null, show == null ? "" : show, "text/html", "utf-8", null);
        }
    }
}
