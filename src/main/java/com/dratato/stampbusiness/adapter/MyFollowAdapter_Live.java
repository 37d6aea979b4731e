/*
 * Binds followed live items to my_live_item_follow rows, and only the selection checkbox is filled
 * here. The checkbox's visibility follows the mode, its state follows the item's check flag, and a
 * click flips that flag and reports the position to the optional OnCheckedChangeClick.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;

import java.util.List;

public class MyFollowAdapter_Live extends BaseQuickAdapter<HomepageProductModel, BaseViewHolder> {

    private int mode = 0;//0--不可编辑   1--可编辑
    public MyFollowAdapter_Live(List<HomepageProductModel> data) {
        super(R.layout.my_live_item_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomepageProductModel bean) {
        // Mode 0 hides the checkbox. Any other value shows it and syncs it to the model, which
        // also resets state left on recycled holders.
        if (mode==0){
            helper.getView(R.id.mChechBox).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.mChechBox).setVisibility(View.VISIBLE);
            ((CheckBox) helper.getView(R.id.mChechBox)).setChecked(bean.isCheck());
        }

        ((CheckBox) helper.getView(R.id.mChechBox)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the model's flag in step with the CheckBox's own toggle. The listener
                // receives the position as it stands at click time.
                if (bean.isCheck()){
                    bean.setCheck(false);
                }else {
                    bean.setCheck(true);
                }
                if (mOnCheckedChangeClick!=null){
                    mOnCheckedChangeClick.onCheckedChangeClick(helper.getAdapterPosition());
                }
            }
        });

    }

    /**
     * Only stores the value. Bound rows pick up the new mode when they are bound again.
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
