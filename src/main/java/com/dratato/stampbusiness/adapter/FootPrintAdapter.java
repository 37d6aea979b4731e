/*
 * Shows browsed products with category id, title, year, photo and a price line whose format
 * depends on the type given to the constructor.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FootPrintAdapter extends BaseQuickAdapter<HomepageProductModel, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime: 1 selects the points-aware price line, and any other value
     * shows the purchase price.
     */
    private int type = 0;

    public FootPrintAdapter(List<HomepageProductModel> data, int type) {
        super(R.layout.item_footprint, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomepageProductModel item) {
        helper.setText(R.id.commodity_type, item.getIfi_id());
        helper.setText(R.id.commodity_name,item.getTitle()); //邮票名称
        helper.setText(R.id.commodity_years,item.getYear()); //邮票年份
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.commodity_url), item.getLi_photo());

        //判断积分显示
        if(type==1){
            // For example, integral 500 gives 积分：500, while price 12 with integral 500 gives ¥
            // 12+500积分.
            if(item.getType()==1){
                helper.setText(R.id.commodity_price,"积分："+item.getIntegral());
            } else {
                helper.setText(R.id.commodity_price,"\u00a5 "+item.getPrice()+"+"+item.getIntegral()+"积分");
            }
        } else
            helper.setText(R.id.commodity_price,"\u00a5 "+item.getPurchase_price()); //邮票购买价
    }
}
