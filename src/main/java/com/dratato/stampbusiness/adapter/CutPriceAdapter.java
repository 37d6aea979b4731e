/*
 * Binds HomepageProductModel items to cut_price_item rows, showing type, title, year and regular
 * price as text and loading the list photo through FrescoUtil.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CutPriceAdapter extends BaseQuickAdapter<HomepageProductModel, BaseViewHolder> {

public CutPriceAdapter(List<HomepageProductModel> list) {
        super(R.layout.cut_price_item, list);
        }

@Override
protected void convert(BaseViewHolder helper, HomepageProductModel item) {
        // Only the row at adapter position 0 shows mTopView; other binds hide it again, since
        // holders are recycled.
        if (helper.getAdapterPosition()==0){
        helper.getView(R.id.mTopView).setVisibility(View.VISIBLE);
        }else {
        helper.getView(R.id.mTopView).setVisibility(View.GONE);
        }
        helper.setText(R.id.commodity_type,item.getIfi_id());
        helper.setText(R.id.commodity_name,item.getTitle());
        helper.setText(R.id.commodity_years,item.getYear());
        // The yen sign and space are literal here, not taken from a string resource; a price of
        // 120 shows "¥ 120".
        helper.setText(R.id.commodity_price,"¥ "+item.getPrice());
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.commodity_url), item.getLi_photo());
        }
}
