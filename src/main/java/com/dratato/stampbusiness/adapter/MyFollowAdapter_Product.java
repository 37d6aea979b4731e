/*
 * Binds followed products to my_follow_item rows: type label, name, year, a price with a yuan
 * sign, and an image, plus the same edit-mode checkbox as the other follow lists. Selection lives
 * in each model's check flag. A click flips the flag and then tells the optional
 * OnCheckedChangeClick the row position. The mode is read only during binding.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyFollowAdapter_Product extends BaseQuickAdapter<HomepageProductModel, BaseViewHolder> {

    private int mode = 0;//0--不可编辑   1--可编辑
    public MyFollowAdapter_Product(List<HomepageProductModel> data) {
        super(R.layout.my_follow_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomepageProductModel bean) {

        // The type label is hidden when ifi_id is empty and shows the ifi_id text otherwise.
        // Setting both cases keeps recycled rows correct.
        if (Common.empty(bean.getIfi_id())){
            helper.getView(R.id.commodity_type).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.commodity_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.commodity_type,bean.getIfi_id());
        }

        helper.setText(R.id.commodity_name,bean.getTitle());
        helper.setText(R.id.commodity_years,bean.getYear());
        helper.setText(R.id.commodity_price,"¥ "+bean.getPurchase_price());

        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.commodity_url),bean.getLi_photo());

        // Mode 0 hides the checkbox. Other values show it and set it from the model so recycled
        // holders do not carry stale state.
        if (mode==0){
            helper.getView(R.id.mChechBox).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.mChechBox).setVisibility(View.VISIBLE);
            ((CheckBox) helper.getView(R.id.mChechBox)).setChecked(bean.isCheck());
        }

        ((CheckBox) helper.getView(R.id.mChechBox)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model's flag along with the CheckBox's own toggle, then reports the
                // position as it is at click time.
                if (bean.isCheck()) {
                    bean.setCheck(false);
                } else {
                    bean.setCheck(true);
                }
                if (mOnCheckedChangeClick != null) {
                    mOnCheckedChangeClick.onCheckedChangeClick(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Only stores the value. Visible rows reflect it only after they are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnCheckedChangeClick(OnCheckedChangeClick onCheckedChangeClick) {
        this.mOnCheckedChangeClick = onCheckedChangeClick;
    }

    private OnCheckedChangeClick mOnCheckedChangeClick;

    public interface OnCheckedChangeClick {
        void onCheckedChangeClick(int position);
    }
}
