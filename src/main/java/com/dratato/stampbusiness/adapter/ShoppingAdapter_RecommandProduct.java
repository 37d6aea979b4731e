/*
 * Binds HomepageProductModel entries into recommended-product cards from
 * item_shopping_recommandproduct. Each card shows a type label, title, year, price and a photo
 * loaded through FrescoUtil.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ShoppingAdapter_RecommandProduct extends BaseQuickAdapter<HomepageProductModel, BaseViewHolder> {
    public ShoppingAdapter_RecommandProduct(List<HomepageProductModel> data) {
        super(R.layout.item_shopping_recommandproduct, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomepageProductModel item) {

        // Both branches set visibility so a recycled card never keeps a previous product's hidden
        // label; a non-empty ifi_id becomes the label text.
        if(Common.empty(item.getIfi_id())){
            helper.getView(R.id.commodity_type).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.commodity_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.commodity_type, item.getIfi_id());
        }


        helper.setText(R.id.commodity_name, item.getTitle());
        helper.setText(R.id.commodity_years, item.getYear());
        // A purchase price of 120 appears as ¥ 120, built by putting the sign and a space before
        // the value.
        helper.setText(R.id.commodity_price, "¥ " + item.getPurchase_price());
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.commodity_url), item.getLi_photo());
    }
}
