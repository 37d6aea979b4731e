/*
 * Shows registration records, one row per record: time, hospital, points used, user name,
 * department, registration time and card number.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.RegisterRecordModel;

import java.util.List;

public class RegisterRecordAdapter extends BaseQuickAdapter<RegisterRecordModel, BaseViewHolder> {
    public RegisterRecordAdapter(List<RegisterRecordModel> data) {
        super(R.layout.item_register_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterRecordModel item) {
        helper.setText(R.id.mTime, item.getTime());
        helper.setText(R.id.mHospitalName,item.getHospital());
        // The points value is prefixed with the label "points consumed:", and the other fields are
        // shown as returned.
        helper.setText(R.id.mIntegralNum,"消耗积分：" + item.getInteg());
        helper.setText(R.id.mName,item.getUsername());
        helper.setText(R.id.mPartment,item.getPartment());
        helper.setText(R.id.mDate,item.getRegister_time());
        helper.setText(R.id.mCardNumber,item.getCard());
    }
}
