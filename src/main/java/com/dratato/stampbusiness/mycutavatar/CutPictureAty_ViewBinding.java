/*
 * Connects a CutPictureAty's layout to that object: the constructor looks up two views into its
 * fields and sends clicks from four more views to its onViewClicked, and unbind undoes both.
 * Lookups use ButterKnife's required-view helpers, which fail when an id is absent, with the
 * quoted string naming the field or method in the error message.
 */
package com.dratato.stampbusiness.mycutavatar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class CutPictureAty_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private CutPictureAty target;

    /**
     * Kept only so unbind can detach their listeners.
     */
    private View viewImageLeft;
    private View viewImageRight;
    private View viewActionbarLeftContainer;
    private View viewActionbarRightContainer;

    public CutPictureAty_ViewBinding(CutPictureAty target) {
        // Uses the window's decor view as the root to search, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CutPictureAty_ViewBinding(final CutPictureAty target, View source) {
        this.target = target;

        target.mBarView = Utils.findRequiredViewAsType(source,  R.id.layour_barview, "field 'mBarView'", LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source,  R.id.image, "field 'img'", ImageView.class);

        viewImageLeft = Utils.findRequiredView(source, R.id.image_left, "method 'onViewClicked'");
        // Debouncing listeners ignore rapid repeat clicks before forwarding to onViewClicked.
        viewImageLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewImageRight = Utils.findRequiredView(source, R.id.image_right, "method 'onViewClicked'");
        viewImageRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewActionbarLeftContainer = Utils.findRequiredView(source, R.id.commonui_actionbar_left_container, "method 'onViewClicked'");
        viewActionbarLeftContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewActionbarRightContainer = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
        viewActionbarRightContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CutPictureAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so a repeated unbind throws instead of touching
        // null views.
        this.target = null;

        target.mBarView = null;
        target.img = null;

        // Removing the listeners drops their references to the target.
        viewImageLeft.setOnClickListener(null);
        viewImageLeft = null;

        viewImageRight.setOnClickListener(null);
        viewImageRight = null;

        viewActionbarLeftContainer.setOnClickListener(null);
        viewActionbarLeftContainer = null;

        viewActionbarRightContainer.setOnClickListener(null);
        viewActionbarRightContainer = null;
    }

}
