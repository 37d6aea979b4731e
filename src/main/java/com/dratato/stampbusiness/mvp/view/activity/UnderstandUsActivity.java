package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.HashMap;
import java.util.Map;

/**
 * 了解我们: the platform's about page, "about_show" of the app config (HammerSetActivity's 关于我们
 * row opens the same). The config is fetched through api/webCity when it is not stored yet.
 */
public class UnderstandUsActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressbar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
            loadAbout();
        } else {
            Map<String, String> params = new HashMap<>();
            new HttpsPresenter(this, this).request(params, "api/webCity", false);
        }
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("了解我们");
    }

    private void loadAbout() {
        JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
        String about = jsonObject.getString("about_show");
        if (Common.empty(about)) {
            return;
        }
        // HammerSetActivity opens it as an address; a config that holds the page's HTML itself is
        // shown as it is.
        if (about.startsWith("http")) {
            webview.loadUrl(about);
        } else {
            webview.loadDataWithBaseURL(null, about, "text/html", "utf-8", null);
        }
    }

    @Override
    public void showResult(String code, String data, String api) {
        // UpdateManager has stored the reply as the app config by now.
        if (code.equals("0") && api.equals("api/webCity") && !Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
            loadAbout();
        }
    }
}
