/*
 * Lists PayTypeModel entries as checkboxes labelled with each title, with the checked state taken
 * from isCheck(). A tap reports the row's current adapter position to the registered
 * OnItemClickListener. The bean's isCheck() value changes only through what that listener does,
 * and the next rebind resets the box to isCheck().
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.PayTypeModel;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;

import java.util.List;

public class ChoosePayTypeAdapter extends BaseQuickAdapter<PayTypeModel, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public ChoosePayTypeAdapter(List<PayTypeModel> data) {
        super(R.layout.item_choosepaytype, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PayTypeModel bean) {
        helper.setText(R.id.mCheckBox, bean.getTitle());
        ((CheckBox) helper.getView(R.id.mCheckBox)).setChecked(bean.isCheck());
        helper.getView(R.id.mCheckBox).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClickListener(v, helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position);
    }

}
