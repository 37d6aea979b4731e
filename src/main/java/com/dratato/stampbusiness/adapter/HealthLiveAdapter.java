/*
 * Binds each HospitalListModel to an item_hospital row with the name, level, a "特色科室：" (featured
 * departments) line and the address as text. The logo URL is read out of a JSON string. The image
 * view is cleared before that string is parsed, so each bind starts with no image.
 */
package com.dratato.stampbusiness.adapter;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.HospitalListModel;
import com.dratato.stampbusiness.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HealthLiveAdapter extends BaseQuickAdapter<HospitalListModel, BaseViewHolder> {
    public HealthLiveAdapter(List<HospitalListModel> data) {
        super(R.layout.item_hospital, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalListModel item) {
        helper.setText(R.id.mName,item.getName());
        helper.setText(R.id.mLevel,item.getLevel());
        // The characteristic value is appended to the fixed label, so the row reads "特色科室："
        // followed by the value.
        helper.setText(R.id.mSpacial,"特色科室："+item.getCharacteristic());
        helper.setText(R.id.mAddress,item.getAddress());
        // getLogo() is parsed as a JSON object and the image comes from its "url" key. An empty
        // logo or a missing "url" leaves the image view cleared.
        ((SimpleDraweeView) helper.getView(R.id.mImage)).setImageURI((Uri) null);
        if(!Common.empty(item.getLogo())){
            // For example, a logo string of {"url":"a.png"} displays a.png, while {} leaves the
            // view cleared.
            JSONObject jsonObject= JSON.parseObject(item.getLogo());
            if(jsonObject.containsKey("url")){
                FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),jsonObject.getString("url"),true);
            }
        }
    }
}
