/*
 * Assigns WebViewActivity's MyWebView and progress bar from the given view or the activity window,
 * and unbind nulls them again.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mywebview.MyWebView;

/**
 * Wires the views and click handlers of WebViewActivity. unbind() undoes all of it.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    // The lookup also checks that the view with this id is a MyWebView, and throws if it is not.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call throw.
    this.target = null;

    target.webview = null;
    target.mProgressbar = null;
  }
}
