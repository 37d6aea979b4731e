/*
 * Binds the same shop-grouped order list as the plain order adapter, but prices each item in
 * points, optionally combined with cash. Header rows show a shop name with the shop select button
 * hidden. Item rows show a photo, title, year, the price text and a read-only count label. The add
 * and reduce buttons compute the next count from the model and pass it, with the row position, to
 * the registered callbacks without changing the model.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.ShoppingCarModel_Head;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;

import java.util.List;

/**
 * Every row is a ShoppingCarModel_Head: header rows use its header field, and item rows use its
 * nested ShoppingCarModel.
 */
public class ShoppingCarAdapter_PlaceOrder_Integral extends BaseSectionQuickAdapter<ShoppingCarModel_Head, BaseViewHolder> {
    private OnCheckedChangeClick mOnCheckedChangeClick;
    private OnReduceNumClick mOnReduceNumClick;
    private OnAddNumClick mOnAddNumClick;
    /**
     * Holds the count from the last add or reduce click. It is shared by all rows.
     */
    private int num = 1;
    private boolean isDeletePage;

    public ShoppingCarAdapter_PlaceOrder_Integral(int layoutResId, int sectionHeadResId, List<ShoppingCarModel_Head> data) {
        super(layoutResId, sectionHeadResId, data);
    }



    @Override
    protected void convertHead(BaseViewHolder helper, ShoppingCarModel_Head item) {
        helper.setText(R.id.mShopName,item.header);
        helper.getView(R.id.btn_CheckShop).setVisibility(View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarModel_Head item) {
        helper.getView(R.id.mChechBox).setVisibility(View.GONE);
        // The last item of a shop gets the closing background and loses its divider. Both views
        // are set in each branch so a recycled row does not keep stale styling.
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
        // With no cash part the price shows only the integral value. Otherwise the cash part and
        // the points are joined, so a total price of 12 and an integral of 300 show as ¥12+300积分.
        if(Common.empty(item.getShoppingCarModel().getTotal_price())){
            helper.setText(R.id.mPrice,item.getShoppingCarModel().getIntegral());
        }else{
            helper.setText(R.id.mPrice,"¥"+item.getShoppingCarModel().getTotal_price()+"+"+item.getShoppingCarModel().getIntegral()+"积分");
        }


        // The count shows as a label such as x2 rather than through the editable number layout,
        // which is hidden.
        helper.setText(R.id.mNum2,"x"+item.getShoppingCarModel().getNumber());
        helper.getView(R.id.mLayout_Number).setVisibility(View.GONE);
        helper.getView(R.id.mNum2).setVisibility(View.VISIBLE);

        helper.getView(R.id.btn_Add).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The position is read when the click happens, so it matches the row's current
                // place in the list. A count of 2 reports 3.
                num = item.getShoppingCarModel().getNumber() + 1;
                if (mOnAddNumClick != null) {
                    mOnAddNumClick.onAddNumClick(helper.getAdapterPosition(), num);
                }
            }
        });
        helper.getView(R.id.btn_Reduce).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A count of 1 cannot go lower: the handler toasts and returns without calling
                // back. A count of 4 reports 3.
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
