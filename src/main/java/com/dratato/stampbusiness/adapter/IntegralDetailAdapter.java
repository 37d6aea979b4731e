/*
 * Binds each IntegralDetailModel to an item_integraldetail row: the title, the time formatted as a
 * date string, and the amount signed and colored according to getTypeof().
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.IntegralDetailModel;
import com.dratato.stampbusiness.utils.TimeUtil;

import java.util.List;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailModel, BaseViewHolder> {

    public IntegralDetailAdapter(List<IntegralDetailModel> data) {
        super(R.layout.item_integraldetail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailModel item) {
        helper.setText(R.id.mTitle,item.getTitle());
        // getTime() is multiplied by 1000L in long arithmetic before formatting, so a value of 2
        // becomes 2000 milliseconds and larger values cannot overflow int.
        helper.setText(R.id.mTime,TimeUtil.longToString(item.getTime()*1000L,"yyyy-MM-dd HH:mm:ss"));
        // A typeof of 1 shows as "+amount" in the tab_select color; any other value shows as
        // "-amount" in grey_text.
        if(item.getTypeof()==1){
            helper.setText(R.id.mNum,"+"+item.getMoeny());
            helper.setTextColor(R.id.mNum,mContext.getResources().getColor(R.color.tab_select));
        }else {
            helper.setText(R.id.mNum,"-"+item.getMoeny());
            helper.setTextColor(R.id.mNum,mContext.getResources().getColor(R.color.grey_text));
        }
    }
}
