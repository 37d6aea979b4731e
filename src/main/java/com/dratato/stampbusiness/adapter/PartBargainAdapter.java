/*
 * Shows one bargain entry per row: the participant's nickname, head portrait, bargain amount with
 * a "¥" prefix, and creation time.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.PartBargainModel;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PartBargainAdapter extends BaseQuickAdapter<PartBargainModel, BaseViewHolder> {
    public PartBargainAdapter(List<PartBargainModel> data) {
        super(R.layout.item_part_bargain, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartBargainModel item) {
        helper.setText(R.id.mName,item.getNicname());
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage), item.getHeadPortrait(),true);
        helper.setText(R.id.mPrice,"¥" + item.getBargain_money());
        // create_time is taken as seconds and multiplied by 1000L to get milliseconds. The L
        // suffix makes the product a long, so a value like 1500000000 does not overflow int. The
        // time is then formatted with dots, e.g. "2020.01.02 03:04:05".
        helper.setText(R.id.mTime, TimeUtil.longToString(item.getCreate_time() *1000L,"yyyy.MM.dd HH:mm:ss"));
    }
}
