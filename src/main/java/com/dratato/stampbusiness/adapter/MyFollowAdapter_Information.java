/*
 * Binds followed posts to circle_item_homepage cards and adds a selection checkbox for edit mode.
 * setMode switches between hidden checkboxes (0) and visible ones synced to each item's check
 * flag. A click flips that flag on the model and reports the row position to the optional
 * OnCheckedChangeClick. The mode is read only while binding, so rows change only after they are
 * bound again.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.DynamicsModel;
import com.dratato.stampbusiness.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyFollowAdapter_Information extends BaseQuickAdapter<DynamicsModel, BaseViewHolder> {

    private int mode = 0;//0--不可编辑   1--可编辑

    public MyFollowAdapter_Information(List<DynamicsModel> data) {
        super(R.layout.circle_item_homepage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicsModel bean) {
        helper.setText(R.id.circle_title,bean.getTitle());
        helper.setText(R.id.circle_name,bean.getNicname());
        helper.setText(R.id.information_comment,""+bean.getLikes());


        if (bean.getIs_collection()==0){
            helper.setImageResource(R.id.is_collection,R.drawable.write_heart_inco);
        }else {
            helper.setImageResource(R.id.is_collection,R.drawable.red_heart_inco);

        }

        if (!Common.empty(bean.getPhoto())) {
            List<String> list = JSON.parseArray(bean.getPhoto(), String.class);

            // The null check also covers a parse that yields no list.
            if (list != null && !list.isEmpty()) {
                FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.circle_url), list.get(0));
            }

        }

        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.circle_user_inco),bean.getHeadPortrait(),true);

        // Mode 0 hides the checkbox. Any other value shows it and sets it from the model, so a
        // recycled holder does not keep another item's checked state.
        if (mode==0){
            helper.getView(R.id.mChechBox).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.mChechBox).setVisibility(View.VISIBLE);
            ((CheckBox) helper.getView(R.id.mChechBox)).setChecked(bean.isCheck());
        }

        ((CheckBox) helper.getView(R.id.mChechBox)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model's flag along with the CheckBox's own toggle, so model and view
                // agree as long as they matched at bind time.
                if (bean.isCheck()){
                    bean.setCheck(false);
                }else {
                    bean.setCheck(true);
                }
                if (mOnCheckedChangeClick!=null){
                    // The position is read at click time so it still matches if rows moved after
                    // binding.
                    mOnCheckedChangeClick.onCheckedChangeClick(helper.getAdapterPosition());
                }
            }
        });
    }


    /**
     * Only stores the value. Rows already on screen show the new mode only once they are bound
     * again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnCheckedChangeClick(OnCheckedChangeClick onCheckedChangeClick) {
        this.mOnCheckedChangeClick = onCheckedChangeClick;
    }

    /**
     * This listener is optional. Clicks still toggle the model's flag when no listener is set.
     */
    private OnCheckedChangeClick mOnCheckedChangeClick;

    public interface OnCheckedChangeClick {
        void onCheckedChangeClick(int position);
    }
}
