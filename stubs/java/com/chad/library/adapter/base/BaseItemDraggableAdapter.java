// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): the draggable adapter as the app uses it, i.e. a BaseQuickAdapter (no drag or swipe is called).
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
