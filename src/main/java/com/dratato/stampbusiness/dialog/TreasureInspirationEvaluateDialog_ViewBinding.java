/*
 * Connects TreasureInspirationEvaluateDialog's annotated fields and click handler to its views.
 * Each required view is looked up by id under the source view and cast to its field's type;
 * btn_Publish and btn_Close get DebouncingOnClickListener wrappers that forward to onViewClicked.
 * unbind clears the fields and listeners and works only once.
 */
package com.dratato.stampbusiness.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class TreasureInspirationEvaluateDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a later call detectable.
     */
    private TreasureInspirationEvaluateDialog target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View view7f0900e5;
    private View view7f0900c2;

    public TreasureInspirationEvaluateDialog_ViewBinding(TreasureInspirationEvaluateDialog target) {
        // With only a target, lookups start from the window's decor view, so the dialog's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TreasureInspirationEvaluateDialog_ViewBinding(final TreasureInspirationEvaluateDialog target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.et_Content = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'et_Content'", EditText.class);
        // The description string names the field and method for the error raised when the id is
        // not found.
        view = Utils.findRequiredView(source, R.id.btn_Publish, "field 'btn_Publish' and method 'onViewClicked'");
        target.btn_Publish = Utils.castView(view, R.id.btn_Publish, "field 'btn_Publish'", TextView.class);
        view7f0900e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_Close has no field here; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btn_Close, "method 'onViewClicked'");
        view7f0900c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TreasureInspirationEvaluateDialog target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.et_Content = null;
        target.btn_Publish = null;

        view7f0900e5.setOnClickListener(null);
        view7f0900e5 = null;
        view7f0900c2.setOnClickListener(null);
        view7f0900c2 = null;
    }
}
