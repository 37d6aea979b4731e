/*
 * Drives a sectioned shopping cart in which header rows show a shop name with a shop checkbox.
 * Content rows show one product with its checkbox, photo, title, year, price and quantity
 * controls. Both kinds of checkbox flip the ischeck flag on the item's ShoppingCarModel, then
 * report the row's adapter position. The quantity buttons leave the model untouched and only pass
 * a proposed new number to their listeners, and delete mode hides those controls.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.ShoppingCarModel_Head;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ShoppingCarAdapter extends BaseSectionQuickAdapter<ShoppingCarModel_Head, BaseViewHolder> {

    /**
     * When true, content rows hide the quantity controls; setDeletePage only stores the flag, so
     * rows change when they are next bound.
     */
    private boolean isDeletePage;

    public void setDeletePage(boolean deletePage) {
        isDeletePage = deletePage;
    }

    public ShoppingCarAdapter(int layoutResId, int sectionHeadResId, List<ShoppingCarModel_Head> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(final BaseViewHolder helper, final ShoppingCarModel_Head item) {
        helper.setText(R.id.mShopName, item.header);

        ((CheckBox) helper.getView(R.id.btn_CheckShop)).setChecked(item.getShoppingCarModel().isIscheck());
        ((CheckBox) helper.getView(R.id.btn_CheckShop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model flag is flipped from its own value rather than read from the box. The
                // listener receives the position at click time, not the one captured when the row
                // was bound.
                if (item.getShoppingCarModel().isIscheck()) {
                    item.getShoppingCarModel().setIscheck(false);
                } else {
                    item.getShoppingCarModel().setIscheck(true);
                }
                if (mOnCheckedChangeClick != null) {
                    mOnCheckedChangeClick.onCheckedChangeClick(helper.getAdapterPosition());
                }
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShoppingCarModel_Head item) {
        ((CheckBox) helper.getView(R.id.mChechBox)).setChecked(item.getShoppingCarModel().isIscheck());
        ((CheckBox) helper.getView(R.id.mChechBox)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getShoppingCarModel().isIscheck()) {
                    item.getShoppingCarModel().setIscheck(false);
                } else {
                    item.getShoppingCarModel().setIscheck(true);
                }
                if (mOnCheckedChangeClick != null) {
                    mOnCheckedChangeClick.onCheckedChangeClick(helper.getAdapterPosition());
                }
            }
        });

        // The last product of a shop gets a different background and no divider; both branches are
        // set because rows are recycled.
        if (item.getShoppingCarModel().isLast()) {
            helper.getView(R.id.mRootView).setBackgroundResource(R.drawable.bg_shoppingcar_content_last);
            helper.getView(R.id.mLineView).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mRootView).setBackgroundResource(R.drawable.bg_shoppingcar_content);
            helper.getView(R.id.mLineView).setVisibility(View.VISIBLE);
        }

        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage), item.getShoppingCarModel().getLi_photo());
        helper.setText(R.id.mTitle, item.getShoppingCarModel().getProduct());
        helper.setText(R.id.mDesc, item.getShoppingCarModel().getYear());
        helper.setText(R.id.mPrice, item.getShoppingCarModel().getPrice());
        // Appending an empty string passes the count to setText as text rather than as an int.
        helper.setText(R.id.mNum, item.getShoppingCarModel().getNumber() + "");

        if (isDeletePage) {
            helper.getView(R.id.mLayout_Number).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mLayout_Number).setVisibility(View.VISIBLE);
        }


        helper.getView(R.id.btn_Add).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The increment has no upper bound here: with a stored number of 3 the listener
                // receives 4, and the stored number itself is not changed.
                num = item.getShoppingCarModel().getNumber() + 1;
                if (mOnAddNumClick != null) {
                    mOnAddNumClick.onAddNumClick(helper.getAdapterPosition(), num);
                }
            }
        });

        helper.getView(R.id.btn_Reduce).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // At 1, no callback fires and a toast says the quantity must be at least 1.
                // Otherwise, a stored 3 sends 2 to the listener, and the stored number is never
                // changed here.
                if (item.getShoppingCarModel().getNumber() == 1) {
                    num = 1;
                    ToastUtil.showShort("数量最少为1");
                } else {
                    num = item.getShoppingCarModel().getNumber() - 1;
                    if (mOnReduceNumClick != null) {
                        mOnReduceNumClick.onReduceNumClick(helper.getAdapterPosition(), num);
                    }
                }
            }
        });


    }

    /**
     * Shared by every row and overwritten just before each callback, so it only holds the last
     * proposed quantity.
     */
    private int num = 1;
    /**
     * Each listener is optional; a null one drops the event after any checkbox model flag has
     * already been flipped.
     */
    private OnAddNumClick mOnAddNumClick;
    private OnReduceNumClick mOnReduceNumClick;
    private OnCheckedChangeClick mOnCheckedChangeClick;

    public interface OnCheckedChangeClick {
        void onCheckedChangeClick(int adapterPosition);
    }

    public interface OnAddNumClick {
        void onAddNumClick(int adapterPosition, int num);
    }

    public interface OnReduceNumClick {
        void onReduceNumClick(int adapterPosition, int num);
    }

    public void setOnCheckedChangeClick(OnCheckedChangeClick mOnCheckedChangeClick) {
        this.mOnCheckedChangeClick = mOnCheckedChangeClick;
    }

    public void setOnReduceNumClick(OnReduceNumClick mOnReduceNumClick) {
        this.mOnReduceNumClick = mOnReduceNumClick;
    }

    public void setOnAddNumClick(OnAddNumClick mOnAddNumClick) {
        this.mOnAddNumClick = mOnAddNumClick;
    }
}
