/*
 * Connects ArticleDetailsActivity_Guess's annotated fields to views found under a root view, and
 * sends clicks on the publish button to onViewClicked. The constructor fills five fields and keeps
 * the publish button in view7f0900e5 so that unbind can later remove its click listener. Then
 * unbind sets every field and that reference to null, and a second call throws because target is
 * already null.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class ArticleDetailsActivity_Guess_ViewBinding implements Unbinder {
    private ArticleDetailsActivity_Guess target;

    private View view7f0900e5;

    public ArticleDetailsActivity_Guess_ViewBinding(ArticleDetailsActivity_Guess target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticleDetailsActivity_Guess_ViewBinding(final ArticleDetailsActivity_Guess target, View source) {
        this.target = target;

        // Each required lookup throws if source lacks the id or the view has a different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
        target.mImage_Edit = Utils.findRequiredViewAsType(source, R.id.mImage_Edit, "field 'mImage_Edit'", ImageView.class);
        target.et_Content = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'et_Content'", EditText.class);
        // The publish view is looked up once and used both as the btn_Publish field and as the
        // source of clicks.
        View view = Utils.findRequiredView(source, R.id.btn_Publish, "field 'btn_Publish' and method 'onViewClicked'");
        target.btn_Publish = Utils.castView(view, R.id.btn_Publish, "field 'btn_Publish'", TextView.class);
        view7f0900e5 = view;
        // The debouncing listener drops repeated clicks that arrive close together, then forwards
        // the click to the activity's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ArticleDetailsActivity_Guess target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeContainer = null;
        target.mImage_Edit = null;
        target.et_Content = null;
        target.btn_Publish = null;

        // Removing the listener stops the button from calling into the activity after it has been
        // unbound.
        view7f0900e5.setOnClickListener(null);
        view7f0900e5 = null;
    }
}
