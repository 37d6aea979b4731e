/*
 * Binds DoctorModel items to item_doctor rows with name, title, introduction and an avatar image
 * whose URL is read from a JSON string.
 */
package com.dratato.stampbusiness.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.DoctorModel;
import com.dratato.stampbusiness.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class DoctorListAdapter extends BaseQuickAdapter<DoctorModel, BaseViewHolder> {

    public DoctorListAdapter(List<DoctorModel> data) {
        super(R.layout.item_doctor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorModel item) {
        // The text fields are written on every bind, so recycled rows never keep old values.
        helper.setText(R.id.mName, item.getName());
        helper.setText(R.id.mLevel, item.getTitle());
        helper.setText(R.id.mDesc, item.getIntroduction());
        // The avatar is a JSON string. The image is set only when the string is non-empty and
        // holds a "url" key; otherwise the image view is cleared.
        ((SimpleDraweeView) helper.getView(R.id.mImage)).setImageURI((String) null);
        // Clearing first keeps a recycled row from showing the previous doctor's photo when this
        // item has none.
        if (!Common.empty(item.getAvatar())) {
            // fastjson's parseObject throws on text that is not valid JSON, so a malformed avatar
            // aborts this bind.
            JSONObject jsonObject = JSON.parseObject(item.getAvatar());
            if (jsonObject.containsKey("url")) {
                FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage), jsonObject.getString("url"), true);
            }
        }
    }
}
