/*
 * Lists purchase records in sale_record_item rows: the buyer's head portrait, nickname, quantity
 * bought and purchase time.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.BuyRecordModel;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SaleRecordAdapter extends BaseQuickAdapter<BuyRecordModel, BaseViewHolder> {

    public SaleRecordAdapter(List<BuyRecordModel> data) {
        super(R.layout.sale_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyRecordModel item) {
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.user_inco), item.getHeadPortrait(), true);
        // The quantity gets a "purchase: x" prefix, so 2 shows as "purchase: x2".
        helper.setText(R.id.right_txt, "购买：x" + item.getP_number());
        helper.setText(R.id.nicname, item.getNicname());
        // create_time is taken as seconds and turned into milliseconds with a long multiply, then
        // formatted with dashes, e.g. "2020-01-02 03:04:05".
        helper.setText(R.id.time, TimeUtil.longToString(item.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
    }
}
