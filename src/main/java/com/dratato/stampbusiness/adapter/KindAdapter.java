/*
 * Binds each KindModel to an item_homepage_kind_item cell with its title and an icon. The icon is
 * a local drawable when the id is empty and the remote ico_photo otherwise.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.KindModel;
import com.dratato.stampbusiness.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class KindAdapter extends BaseQuickAdapter<KindModel, BaseViewHolder> {
    public KindAdapter(List<KindModel> data) {
        super(R.layout.item_homepage_kind_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KindModel item) {
        helper.setText(R.id.mTitle,item.getTitle());
        // An empty id selects the bundled all_categories_inco drawable instead of loading
        // ico_photo through FrescoUtil.
        if(Common.empty(item.getId())){
            helper.setImageResource(R.id.mImage,R.drawable.all_categories_inco);
        }else {
            FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),item.getIco_photo(),true);
        }
    }
}
