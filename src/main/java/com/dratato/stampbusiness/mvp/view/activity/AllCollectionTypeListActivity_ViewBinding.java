/*
 * Looks up the four views of AllCollectionTypeListActivity by id and assigns them to its fields
 * through ButterKnife, throwing if an id is missing or has the wrong type. The one-argument
 * constructor searches the window's decor view. unbind clears the fields once and throws
 * IllegalStateException on a second call.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.stampbusiness.R;

public class AllCollectionTypeListActivity_ViewBinding implements Unbinder {
    private AllCollectionTypeListActivity target;

    public AllCollectionTypeListActivity_ViewBinding(AllCollectionTypeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * No click listeners are set here, so unbind only has to null the four fields.
     */
    public AllCollectionTypeListActivity_ViewBinding(AllCollectionTypeListActivity target, View source) {
        this.target = target;

        target.backInco = Utils.findRequiredViewAsType(source, R.id.back_inco, "field 'backInco'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.collectionTypeList = Utils.findRequiredViewAsType(source, R.id.collection_type_list, "field 'collectionTypeList'", ListView.class);
        target.collectionTypeGrid = Utils.findRequiredViewAsType(source, R.id.collection_type_grid, "field 'collectionTypeGrid'", GridView.class);
    }

    @Override
    public void unbind() {
        AllCollectionTypeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backInco = null;
        target.titleText = null;
        target.collectionTypeList = null;
        target.collectionTypeGrid = null;
    }
}
