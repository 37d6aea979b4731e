/*
 * Binds each HomePageModel_Banner to an item_homepage_kind_item cell, showing its title and its
 * pic image through FrescoUtil.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.HomePageModel_Banner;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HomePageAdapter_Kind extends BaseQuickAdapter<HomePageModel_Banner, BaseViewHolder> {

    public HomePageAdapter_Kind(List<HomePageModel_Banner> data) {
        super(R.layout.item_homepage_kind_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageModel_Banner item) {
        // Registering mRootView as a child click makes taps on the whole cell reach the host
        // through BaseQuickAdapter's item-child click listener rather than through a listener set
        // here.
        helper.addOnClickListener(R.id.mRootView);
        helper.setText(R.id.mTitle,item.getTitle());
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),item.getPic());
    }
}
