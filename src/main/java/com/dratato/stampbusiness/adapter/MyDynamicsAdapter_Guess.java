/*
 * Binds posts to the same circle_item_homepage card as the dynamics list but fills only the title
 * and thumbnail, hides the user row and sets no click handling.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.DynamicsModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;

public class MyDynamicsAdapter_Guess extends BaseQuickAdapter<DynamicsModel, BaseViewHolder> {
    private int mWidth, mHeight;
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    public MyDynamicsAdapter_Guess(List<DynamicsModel> data) {
        super(R.layout.circle_item_homepage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicsModel item) {

        // The first two positions show the top spacer, and later rows hide it so recycled holders
        // stay correct.
        if (helper.getAdapterPosition()==0||helper.getAdapterPosition()==1){
            helper.getView(R.id.mTopView).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.mTopView).setVisibility(View.GONE);
        }
        helper.setText(R.id.circle_title,item.getTitle());
        helper.getView(R.id.mLayout_User).setVisibility(View.GONE);
        // The image comes from the thumb field, not from a parsed photo array.
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.circle_url),item.getThumb());

    }
}
