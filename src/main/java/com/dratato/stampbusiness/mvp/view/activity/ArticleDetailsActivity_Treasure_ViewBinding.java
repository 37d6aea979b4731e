/*
 * Connects the annotated fields of ArticleDetailsActivity_Treasure and its publish click to the
 * views under a root view, and undoes this in unbind. The one-argument constructor uses the
 * activity's window decor view as that root. Clicks on the publish button go to onViewClicked.
 * unbind can succeed only once, since a second call finds target already cleared and throws
 * IllegalStateException.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class ArticleDetailsActivity_Treasure_ViewBinding implements Unbinder {
    private ArticleDetailsActivity_Treasure target;

    /**
     * Holds the publish button so that unbind can detach its listener.
     */
    private View view2131296485;

    @UiThread
    public ArticleDetailsActivity_Treasure_ViewBinding(ArticleDetailsActivity_Treasure target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleDetailsActivity_Treasure_ViewBinding(final ArticleDetailsActivity_Treasure target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
        target.et_Content = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'et_Content'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_Publish, "field 'btn_Publish' and method 'onViewClicked'");
        target.btn_Publish = Utils.castView(view, R.id.btn_Publish, "field 'btn_Publish'", TextView.class);
        view2131296485 = view;
        // The debouncing listener ignores a click that follows too quickly after one already
        // handled, then forwards the click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ArticleDetailsActivity_Treasure target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeContainer = null;
        target.et_Content = null;
        target.btn_Publish = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // back into the activity.
        view2131296485.setOnClickListener(null);
        view2131296485 = null;
    }
}
