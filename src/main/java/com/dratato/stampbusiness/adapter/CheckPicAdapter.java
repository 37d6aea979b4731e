/*
 * Shows a list of image URL strings as item_check_pic cells loaded through FrescoUtil. It
 * registers each cell's root as a child-click target so the owning adapter's
 * OnItemChildClickListener gets the tapped position.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CheckPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CheckPicAdapter(List<String> data) {
        super(R.layout.item_check_pic, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String url) {
        // Without this registration, the image-tap handlers the owning adapters set with
        // setOnItemChildClickListener would never fire.
        helper.addOnClickListener(R.id.mRootView);
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage), url);
    }

}
