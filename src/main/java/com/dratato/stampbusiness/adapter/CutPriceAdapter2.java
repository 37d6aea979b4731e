/*
 * Binds HomepageProductModel items to cut_price_item2 group-buy rows, showing the group price as
 * the main price next to the struck-through regular price and the group size.
 */
package com.dratato.stampbusiness.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CutPriceAdapter2 extends BaseQuickAdapter<HomepageProductModel, BaseViewHolder> {

public CutPriceAdapter2(List<HomepageProductModel> list) {
        super(R.layout.cut_price_item2, list);
        }

@Override
protected void convert(BaseViewHolder helper, HomepageProductModel item) {
        if (helper.getAdapterPosition()==0){
        helper.getView(R.id.mTopView).setVisibility(View.VISIBLE);
        }else {
        helper.getView(R.id.mTopView).setVisibility(View.GONE);
        }
        helper.setText(R.id.commodity_type,item.getIfi_id());
        helper.setText(R.id.commodity_name,item.getTitle());
        helper.setText(R.id.commodity_years,item.getYear());
        // The main price is the group price; the regular price goes to original_price further
        // down.
        helper.setText(R.id.commodity_price,"¥ "+item.getGroup_price());
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.commodity_url), item.getLi_photo());
        helper.setText(R.id.original_price,"¥ "+item.getPrice());
        ((TextView)helper.getView(R.id.original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The join count is followed by the 人团 label; for example, 3 gives "3人团".
        helper.setText(R.id.bargain_buying,item.getJoin_count()+"人团");
        }
}
