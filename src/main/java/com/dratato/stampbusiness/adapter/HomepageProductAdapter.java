/*
 * Fills an item_homepageproduct card from a HomepageProductModel. It shows ifi_id, title and year
 * as text, the purchase price with a "¥ " prefix, and li_photo as the image loaded through
 * FrescoUtil.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HomepageProductAdapter extends BaseQuickAdapter<HomepageProductModel, BaseViewHolder> {
    public HomepageProductAdapter(List<HomepageProductModel> data) {
        super(R.layout.item_homepageproduct, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomepageProductModel homepageProductModel) {

        // The commodity_type view is filled from getIfi_id() as it stands, so it shows that raw
        // value.
        helper.setText(R.id.commodity_type, homepageProductModel.getIfi_id());
        helper.setText(R.id.commodity_name, homepageProductModel.getTitle());
        helper.setText(R.id.commodity_years, homepageProductModel.getYear());
        // The price is joined as a string with no formatting, so a purchase_price of 120 shows as
        // "¥ 120".
        helper.setText(R.id.commodity_price,"¥ "+homepageProductModel.getPurchase_price());
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.commodity_url), homepageProductModel.getLi_photo());
    }
}
