/*
 * Draggable adapter for a seller's product management list. Each row shows the title, year, price
 * and image. The caption and visibility of two action buttons depend on the list status fixed at
 * construction. Left and right button taps go to optional callbacks with the holder's adapter
 * position read at click time, and the same right-button callback serves whatever action that
 * status gives the button.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ProductManageAdapter extends BaseItemDraggableAdapter<HomepageProductModel, BaseViewHolder> {
    /**
     * Set once in the constructor and compared with "1", "2" and "3" on every bind, so it must not
     * be null. Any other value leaves the buttons as inflated or as the previous item left them.
     */
    private String status = "";

    public ProductManageAdapter(List<HomepageProductModel> data, String status) {
        super(R.layout.item_productmanage, data);
        this.status = status;
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomepageProductModel item) {
        helper.setText(R.id.mTitle, item.getTitle());
        helper.setText(R.id.mYear, item.getYear());
        // Type 1 items hide the type tag and the auction button and show purchase_price. Every
        // other type shows both and uses price, e.g. price "20" gives "¥ 20".
        if (item.getType() == 1) {
            helper.getView(R.id.mType).setVisibility(View.GONE);
            helper.getView(R.id.btn_Auction).setVisibility(View.GONE);
            helper.setText(R.id.mPrice, "¥ "+item.getPurchase_price());
        }else {
            helper.getView(R.id.mType).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_Auction).setVisibility(View.VISIBLE);
            helper.setText(R.id.mPrice, "¥ "+item.getPrice());
        }
        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage), item.getLi_photo(), true);

        // Status "1" offers "take down" and "re-edit", and status "2" offers "relist" and
        // "re-edit". Status "3" hides the left button and uses the right one for "delete product",
        // so in that list a right-button tap means delete.
        if (status.equals("1")) {
            helper.getView(R.id.btn_leftbutton).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_rightbutton).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_leftbutton, "下架");
            helper.setText(R.id.btn_rightbutton, "重新编辑");
        } else if (status.equals("2")) {
            helper.getView(R.id.btn_leftbutton).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_rightbutton).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_leftbutton, "重新上架");
            helper.setText(R.id.btn_rightbutton, "重新编辑");
        } else if (status.equals("3")) {
            helper.getView(R.id.btn_leftbutton).setVisibility(View.GONE);
            helper.getView(R.id.btn_rightbutton).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_rightbutton, "删除商品");
        }

        // Listeners are attached on every bind, so a recycled holder reports its current position.
        // A null callback makes the tap do nothing.
        helper.getView(R.id.btn_leftbutton).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnLeftButtonClick != null)
                    mOnLeftButtonClick.OnLeftButtonClick(v, helper.getAdapterPosition());
            }
        });

        helper.getView(R.id.btn_rightbutton).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnRightButtonClick != null)
                    mOnRightButtonClick.OnRightButtonClick(v, helper.getAdapterPosition());
            }
        });
    }

    private OnRightButtonClick mOnRightButtonClick;

    public void setOnRightButtonClick(OnRightButtonClick onRightButtonClick) {
        mOnRightButtonClick = onRightButtonClick;
    }

    public interface OnRightButtonClick {
        void OnRightButtonClick(View v, int position);
    }

    private OnLeftButtonClick mOnLeftButtonClick;

    public void setOnLeftButtonClick(OnLeftButtonClick onLeftButtonClick) {
        mOnLeftButtonClick = onLeftButtonClick;
    }

    public interface OnLeftButtonClick {
        void OnLeftButtonClick(View v, int position);
    }

    private OnDeleteProductClick mOnDeleteProductClick;

    public void setOnDeleteProductClick(OnDeleteProductClick onDeleteProductClick) {
        mOnDeleteProductClick = onDeleteProductClick;
    }

    public interface OnDeleteProductClick {
        void OnDeleteProductClick(View v, int position);
    }
}
