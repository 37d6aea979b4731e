/*
 * Renders the left column of a category list, one title per KindModel. The item whose check flag
 * is true is drawn as selected, with a white background, a visible marker view and the selected
 * state on its title. The adapter reads selection only from the models' flags, so a different
 * selection shows after the flags change and the rows are bound again.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.KindModel;

import java.util.List;

/**
 * 服务分类列表左侧适配器
 */

public class User_ServiceListAdapter_Left extends BaseQuickAdapter<KindModel, BaseViewHolder> {


    public User_ServiceListAdapter_Left(List<KindModel> data) {
        super(R.layout.user_item_servicelist_left, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, KindModel kindModel) {
        // The selected state and the background come from the same flag, so the two stay in step
        // on recycled rows.
        helper.getView(R.id.mTitle).setSelected(kindModel.isCheck());
        //选中
        if (kindModel.isCheck()) {
            helper.getView(R.id.mTitle).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            helper.getView(R.id.mView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mTitle).setBackgroundColor(mContext.getResources().getColor(R.color.background_unselect));
            helper.getView(R.id.mView).setVisibility(View.GONE);
        }
        helper.setText(R.id.mTitle, kindModel.getTitle());
    }

}
