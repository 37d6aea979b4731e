/*
 * Binds each InformationListModel_Hot to an information_item_hot row with its title, its show
 * value in the time slot, and the first photo as the image.
 */
package com.dratato.stampbusiness.adapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.InformationListModel_Hot;
import com.dratato.stampbusiness.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class InformationAdapter_Hot extends BaseQuickAdapter<InformationListModel_Hot, BaseViewHolder> {
    public InformationAdapter_Hot(List<InformationListModel_Hot> data) {
        super(R.layout.information_item_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationListModel_Hot item) {
        helper.setText(R.id.information_title, item.getTitle());//标题
        // The time view is filled from getShow().
        helper.setText(R.id.information_time, item.getShow());//时间
        // Only the first entry of getPhoto() is displayed. A missing or empty list clears the view
        // with a null URI, so a recycled row does not keep a previous item's picture.
        if(!Common.empty(item.getPhoto())&&item.getPhoto().size()>0){
            FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),item.getPhoto().get(0));
        }else{
            ((SimpleDraweeView) helper.getView(R.id.mImage)).setImageURI((Uri) null);
        }

    }
}
