/*
 * Renders one row per AttrModel, showing the attribute's title and a wrapping tag layout with a
 * chip for each of its ValueModel options. Tapping a chip makes it the only checked value of that
 * attribute. The row's chips are then redrawn from the updated flags, and the tapped view is
 * passed to the optional OngetAttrClick listener. Selection lives in the ValueModel objects
 * themselves, so every bind reads it back.
 */
package com.dratato.stampbusiness.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.AttrModel;
import com.dratato.stampbusiness.mvp.model.ValueModel;
import com.dratato.stampbusiness.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ScaleAdapter extends BaseQuickAdapter<AttrModel, BaseViewHolder> {

    /**
     * Optional callback fired after a chip tap has already updated the selection flags; when null,
     * taps only change the flags.
     */
    private OngetAttrClick mOngetAttrClick;

    public ScaleAdapter(List<AttrModel> data) {
        super(R.layout.item_scale, data);
    }

    public interface OngetAttrClick {
        void ongetAttrClick(View view);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttrModel item) {
        helper.setText(R.id.mTitle, item.getTitle())
                .addOnClickListener(R.id.mRootView);

        TagFlowLayout mFlowLayout = helper.getView(R.id.mFlowLayout);

        // The divider is hidden only under the last row: with three attributes, position 2 hides
        // it while 0 and 1 show it. Both branches set visibility because rows are recycled.
        if ((getData().size() - 1) == helper.getAdapterPosition()) {
            helper.getView(R.id.mView).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mView).setVisibility(View.VISIBLE);
        }

        // A new TagAdapter is built on every bind, so a recycled row always draws the current
        // item's values. Each chip is inflated from item_scale_item.
        mFlowLayout.setAdapter(new TagAdapter(item.getValue()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_scale_item, mFlowLayout, false);
                LinearLayout mRootView = view.findViewById(R.id.mRootView);
                TextView mTitle = view.findViewById(R.id.mTitle);
                SimpleDraweeView mImage = view.findViewById(R.id.mImage);

                if (item.getValue().get(position).isCheck()) {
                    mRootView.setBackgroundResource(R.drawable.bg_scale_p);
                } else {
                    mRootView.setBackgroundResource(R.drawable.bg_scale_n);
                }

                mTitle.setText(item.getValue().get(position).getText());

                if (Common.empty(item.getValue().get(position).getPic())) {
                    mImage.setVisibility(View.GONE);
                } else {
                    mImage.setVisibility(View.VISIBLE);
                    FrescoUtil.display(mImage, item.getValue().get(position).getPic());
                }
                return view;
            }
        });

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                int size = item.getValue().size();
                // Clearing every other value makes the choice exclusive within this attribute;
                // with four values and a tap at position 1, only index 1 ends true.
                for (int i = 0; i < size; i++) {
                    if (i == position) {
                        item.getValue().get(i).setCheck(true);
                    } else {
                        item.getValue().get(i).setCheck(false);
                    }
                }
                // notifyDataChanged rebuilds the chips from the new flags, and returning true
                // marks the tap as handled.
                mFlowLayout.getAdapter().notifyDataChanged();

                if (mOngetAttrClick != null) {
                    mOngetAttrClick.ongetAttrClick(view);
                }
                return true;
            }
        });

    }

    public void setOngetAttrClick(OngetAttrClick mOngetAttrClick) {
        this.mOngetAttrClick = mOngetAttrClick;
    }
}
