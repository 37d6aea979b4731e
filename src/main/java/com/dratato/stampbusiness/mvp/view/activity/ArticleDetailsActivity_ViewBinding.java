/*
 * Binds the fields of ArticleDetailsActivity to views found under a root view, and routes clicks
 * on seven views to the single method onViewClicked, which has to tell them apart by id. Each
 * clickable view is kept in its own field so unbind can clear its listener. Two of them, back_inco
 * and btn_Share, are bound only for clicks and set no field on the activity. unbind nulls every
 * bound field and listener, and a second call throws IllegalStateException.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ArticleDetailsActivity target;

    /**
     * Each of these holds one clickable view so its listener can be removed in unbind. Apart from
     * target, they are the only references this binding keeps.
     */
    private View view2131297027;
    private View view2131297278;
    private View view2131296485;
    private View view2131297094;
    private View view2131297068;
    private View view2131296497;
    private View view2131296397;

    @UiThread
    public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
        // Without an explicit root, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
        this.target = target;

        // Fields that take no click are looked up and cast in one step.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
        // A view that is both a field and a click target is found once, cast into its field, and
        // then given the listener. The same local variable is reused for each following view of
        // that kind.
        View view = Utils.findRequiredView(source, R.id.mImage, "field 'mImage' and method 'onViewClicked'");
        target.mImage = Utils.castView(view, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
        view2131297027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mStatus_Focus, "field 'mStatus_Focus' and method 'onViewClicked'");
        target.mStatus_Focus = Utils.castView(view, R.id.mStatus_Focus, "field 'mStatus_Focus'", TextView.class);
        view2131297278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only, so clicks on it do not reach onViewClicked.
        target.mImage_Edit = Utils.findRequiredViewAsType(source, R.id.mImage_Edit, "field 'mImage_Edit'", ImageView.class);
        target.et_Content = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'et_Content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_Publish, "field 'btn_Publish' and method 'onViewClicked'");
        target.btn_Publish = Utils.castView(view, R.id.btn_Publish, "field 'btn_Publish'", TextView.class);
        view2131296485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_Like, "field 'mLayout_Like' and method 'onViewClicked'");
        target.mLayout_Like = Utils.castView(view, R.id.mLayout_Like, "field 'mLayout_Like'", LinearLayout.class);
        view2131297094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImage_Like = Utils.findRequiredViewAsType(source, R.id.mImage_Like, "field 'mImage_Like'", ImageView.class);
        target.mNum_Like = Utils.findRequiredViewAsType(source, R.id.mNum_Like, "field 'mNum_Like'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLayout_Comment, "field 'mLayout_Comment' and method 'onViewClicked'");
        target.mLayout_Comment = Utils.castView(view, R.id.mLayout_Comment, "field 'mLayout_Comment'", LinearLayout.class);
        view2131297068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNum_Comment = Utils.findRequiredViewAsType(source, R.id.mNum_Comment, "field 'mNum_Comment'", TextView.class);
        // Found only to attach a click. The activity has no field for it, so unbind clears just
        // this binding's own reference.
        view = Utils.findRequiredView(source, R.id.back_inco, "method 'onViewClicked'");
        view2131296397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound the same way as back_inco: a click target with no field on the activity.
        view = Utils.findRequiredView(source, R.id.btn_Share, "method 'onViewClicked'");
        view2131296497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local variable before clearing it, so the fields can still be nulled
        // after this binding is marked cleared.
        ArticleDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field this binding set on the activity, including the clickable ones.
        target.mRecyclerView = null;
        target.mSwipeContainer = null;
        target.mImage = null;
        target.mName = null;
        target.mStatus_Focus = null;
        target.mImage_Edit = null;
        target.et_Content = null;
        target.btn_Publish = null;
        target.mLayout_Like = null;
        target.mImage_Like = null;
        target.mNum_Like = null;
        target.mLayout_Comment = null;
        target.mNum_Comment = null;

        // Each listener is detached before its reference is dropped, for all seven click targets.
        view2131297027.setOnClickListener(null);
        view2131297027 = null;
        view2131297278.setOnClickListener(null);
        view2131297278 = null;
        view2131296485.setOnClickListener(null);
        view2131296485 = null;
        view2131297094.setOnClickListener(null);
        view2131297094 = null;
        view2131297068.setOnClickListener(null);
        view2131297068 = null;
        view2131296397.setOnClickListener(null);
        view2131296397 = null;
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
    }
}
