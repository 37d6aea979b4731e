/*
 * Renders the right column of the category list: each KindModel row shows its icon, loaded from
 * getIco_photo through FrescoUtil, and its title, with no click handling or state in the adapter.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.KindModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 服务分类列表右侧适配器
 */

public class User_ServiceListAdapter_Right extends BaseQuickAdapter<KindModel, BaseViewHolder> {


    public User_ServiceListAdapter_Right(List<KindModel> data) {
        super(R.layout.user_item_servicelist_right, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, KindModel kindModel) {
        SimpleDraweeView mImage = helper.getView(R.id.mImage);
        FrescoUtil.display(mImage, kindModel.getIco_photo());
        helper.setText(R.id.mTitle, kindModel.getTitle());
    }

}
