/*
 * Binds each CheckModel into an item_check_underline row as plain text, with no click handling:
 * creation time, content, labelled name, phone and check time, plus a status line taken from
 * getBeizhu().
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.CheckModel;

import java.util.List;

public class CheckAdapter_UnderLine extends BaseQuickAdapter<CheckModel, BaseViewHolder> {

    public CheckAdapter_UnderLine(List<CheckModel> data) {
        super(R.layout.item_check_underline, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CheckModel bean) {
        helper.setText(R.id.mTime,bean.getCreate_time());
        helper.setText(R.id.mContent, bean.getShow());
        // The label prefixes are joined by string concatenation, so a null value renders as the
        // text "null".
        helper.setText(R.id.mName, "姓名：" + bean.getUsername());
        helper.setText(R.id.mPhone, "电话：" + bean.getPhone());
        helper.setText(R.id.mCheckTime, "鉴定时间：" + bean.getTime());
        helper.setText(R.id.mStatus, bean.getBeizhu());
    }

}
