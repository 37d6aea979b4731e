/*
 * Looks up UnderstandUsActivity's web view and progress bar in the given view or the activity
 * window and assigns them, and unbind clears both fields again.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dratato.stampbusiness.R;

/**
 * Wires the views and click handlers of UnderstandUsActivity. unbind() undoes all of it.
 */
public class UnderstandUsActivity_ViewBinding implements Unbinder {
  private UnderstandUsActivity target;

  public UnderstandUsActivity_ViewBinding(UnderstandUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnderstandUsActivity_ViewBinding(final UnderstandUsActivity target, View source) {
    this.target = target;

    // A missing or mistyped view makes this throw during binding.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UnderstandUsActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.mProgressbar = null;
  }
}
