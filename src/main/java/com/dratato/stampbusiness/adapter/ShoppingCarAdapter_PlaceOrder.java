/*
 * Binds a two-level list for placing an order: header rows show a shop name, and item rows show a
 * product's photo, title, year, price and a read-only count label. The add and reduce buttons on
 * an item row work out a new count from the model and pass the row position and that count to the
 * registered callbacks. The adapter never writes the count back into the model, so the shown count
 * changes only when the data behind the list is updated and rebound.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.ShoppingCarModel_Head;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;

import java.util.List;

/**
 * Header and item rows share the ShoppingCarModel_Head type: convertHead reads its header text,
 * and convert reads its nested ShoppingCarModel.
 */
public class ShoppingCarAdapter_PlaceOrder extends BaseSectionQuickAdapter<ShoppingCarModel_Head, BaseViewHolder> {
    private OnCheckedChangeClick mOnCheckedChangeClick;
    private OnReduceNumClick mOnReduceNumClick;
    private OnAddNumClick mOnAddNumClick;
    /**
     * Holds the count last worked out by a click handler. It is one value shared by every row and
     * is overwritten on each add or reduce click.
     */
    private int num = 1;
    private boolean isDeletePage;

    public ShoppingCarAdapter_PlaceOrder(int layoutResId, int sectionHeadResId, List<ShoppingCarModel_Head> data) {
        super(layoutResId, sectionHeadResId, data);
    }



    @Override
    protected void convertHead(BaseViewHolder helper, ShoppingCarModel_Head item) {
        helper.setText(R.id.mShopName,item.header);
        // The shop-level select button is hidden on this screen, so a header row only shows the
        // name.
        helper.getView(R.id.btn_CheckShop).setVisibility(View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarModel_Head item) {
        helper.getView(R.id.mChechBox).setVisibility(View.GONE);
        // The last item of a shop gets its own background and no divider line. Both branches set
        // both views because a recycled row may still carry the other state.
        if(item.getShoppingCarModel().isLast()){
            helper.getView(R.id.mRootView).setBackgroundResource(R.drawable.bg_shoppingcar_content_last);
            helper.getView(R.id.mLineView).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.mRootView).setBackgroundResource(R.drawable.bg_shoppingcar_content);
            helper.getView(R.id.mLineView).setVisibility(View.VISIBLE);
        }
        FrescoUtil.display(helper.getView(R.id.mImage),item.getShoppingCarModel().getLi_photo());
        helper.setText(R.id.mTitle,item.getShoppingCarModel().getTitle());
        helper.setText(R.id.mDesc,item.getShoppingCarModel().getYear());
        helper.setText(R.id.mPrice,item.getShoppingCarModel().getPrice());

        // Concatenating with a string selects the text overload of setText, so a count of 3 shows
        // as x3. The editable count layout is hidden and this label is shown in its place.
        helper.setText(R.id.mNum2,"x"+item.getShoppingCarModel().getNumber());
        helper.getView(R.id.mLayout_Number).setVisibility(View.GONE);
        helper.getView(R.id.mNum2).setVisibility(View.VISIBLE);

        helper.getView(R.id.btn_Add).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The position is read at click time rather than bind time, so it follows the row
                // after inserts or removals. A count of 3 reports 4.
                num = item.getShoppingCarModel().getNumber() + 1;
                if (mOnAddNumClick != null) {
                    mOnAddNumClick.onAddNumClick(helper.getAdapterPosition(), num);
                }
            }
        });
        helper.getView(R.id.btn_Reduce).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A count of 1 is the floor: the handler shows a short toast and returns without
                // calling back. A count of 3 reports 2.
                if (item.getShoppingCarModel().getNumber() == 1) {
                    num = 1;
                    ToastUtil.showShort("数量最少为1");
                    return;
                }
                num = item.getShoppingCarModel().getNumber() - 1;
                if (mOnReduceNumClick != null) {
                    mOnReduceNumClick.onReduceNumClick(helper.getAdapterPosition(), num);
                }
            }
        });
    }

    public void setDeletePage(boolean deletePage) {
        isDeletePage = deletePage;
    }

    public void setOnCheckedChangeClick(OnCheckedChangeClick onCheckedChangeClick) {
        mOnCheckedChangeClick = onCheckedChangeClick;
    }

    public interface OnCheckedChangeClick {
        void onCheckedChangeClick(int position);
    }

    public void setOnReduceNumClick(OnReduceNumClick onReduceNumClick) {
        mOnReduceNumClick = onReduceNumClick;
    }

    public interface OnReduceNumClick {
        void onReduceNumClick(int position, int num);
    }

    public void setOnAddNumClick(OnAddNumClick onAddNumClick) {
        mOnAddNumClick = onAddNumClick;
    }

    public interface OnAddNumClick {
        void onAddNumClick(int position, int num);
    }
}
