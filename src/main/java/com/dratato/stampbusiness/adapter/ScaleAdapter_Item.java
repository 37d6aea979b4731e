/*
 * Binds each ValueModel option as a list row, using the same item_scale_item layout that
 * ScaleAdapter inflates for its chips. Each row shows the option's text and, when it has one, its
 * picture loaded through FrescoUtil.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.ValueModel;
import com.dratato.stampbusiness.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ScaleAdapter_Item extends BaseQuickAdapter<ValueModel, BaseViewHolder> {
    public ScaleAdapter_Item(List<ValueModel> data) {
        super(R.layout.item_scale_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValueModel item) {
        // The check flag is shown through the root view's selected state rather than by swapping
        // background resources.
        helper.getView(R.id.mRootView).setSelected(item.isCheck());
        helper.setText(R.id.mTitle, item.getText());

        if (Common.empty(item.getPic())) {
            helper.getView(R.id.mImage).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mImage).setVisibility(View.VISIBLE);
            FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage), item.getPic());
        }
    }
}
