/*
 * Binds CouponBean items to has_coupon_item rows in one of three styles chosen by the coupon's
 * type, with the action label set by the mode passed to the constructor. Taps on either action
 * view go to a single OnGetCouponClick callback, registered through setOnGetCouponClick, along
 * with the row's position.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.CouponBean;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;

import java.math.BigDecimal;
import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder>{
private OnGetCouponClick mOnGetCouponClick;
private int statue;//1为使用，其他为领取

public CouponAdapter(List<CouponBean> data,int statue) {
        super(R.layout.has_coupon_item, data);
        this.statue=statue;
        }

@Override
protected void convert(BaseViewHolder helper, CouponBean item) {
        // Only adapter position 0 shows mTopView; every other bind hides it again, because holders
        // are recycled.
        if (helper.getAdapterPosition()==0){
        helper.getView(R.id.mTopView).setVisibility(View.VISIBLE);
        }else {
        helper.getView(R.id.mTopView).setVisibility(View.GONE);
        }
        // Type 1 uses the coupon_bak layout on a yellow card, with amounts in coupon_color1 and no
        // spending-threshold line.
        if (item.getType()==1){
        helper.getView(R.id.coupon_bak).setVisibility(View.VISIBLE);
        helper.getView(R.id.coupon_type_layout2).setVisibility(View.GONE);
        ((CardView) helper.getView(R.id.mCardview)).setCardBackgroundColor(mContext.getResources().getColor(R.color.yellow_cardview));
        helper.setTextColor(R.id.coupon_price_money,mContext.getResources().getColor(R.color.coupon_color1));
        helper.setTextColor(R.id.coupon_price,mContext.getResources().getColor(R.color.coupon_color1));
        helper.setText(R.id.coupon_price,item.getPrice()+"");
        helper.getView(R.id.coupon_price_descript).setVisibility(View.GONE);
        helper.setText(R.id.coupon_title,item.getTitle());
        helper.setText(R.id.coupon_desript,item.getArea());
        }else if (item.getType()==2){
        helper.getView(R.id.coupon_bak).setVisibility(View.VISIBLE);
        helper.getView(R.id.coupon_type_layout2).setVisibility(View.GONE);
        ((CardView) helper.getView(R.id.mCardview)).setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
        helper.setTextColor(R.id.coupon_price_money,mContext.getResources().getColor(R.color.tab_select));
        helper.setTextColor(R.id.coupon_price,mContext.getResources().getColor(R.color.tab_select));
        helper.setText(R.id.coupon_price,item.getPrice()+"");
        helper.getView(R.id.coupon_price_descript).setVisibility(View.VISIBLE);
        helper.setText(R.id.coupon_price_descript,"满"+mContext.getResources().getString(R.string.money_text)+item.getMoney()+"可用");
        helper.setText(R.id.coupon_title,item.getTitle());
        helper.setText(R.id.coupon_desript,item.getArea());
        }else if (item.getType()==3){//折扣券
        ((CardView) helper.getView(R.id.mCardview)).setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Type 3 switches to coupon_type_layout2. Any other type value matches no branch and
        // leaves the row's views as the previous bind set them.
        helper.getView(R.id.coupon_bak).setVisibility(View.GONE);
        helper.getView(R.id.coupon_type_layout2).setVisibility(View.VISIBLE);
        // Shows ten minus ten times the discount: 0.2 gives 10 − 2 = 8, shown as "8" after
        // stripTrailingZeros, and 0.15 gives "8.5". Going through String.valueOf builds the
        // BigDecimal from the printed decimal text rather than from the binary floating value.
        helper.setText(R.id.coupon_fracture,BigDecimal.TEN.subtract(new BigDecimal(String.valueOf(item.getDiscount())).multiply(BigDecimal.TEN)).stripTrailingZeros().toPlainString());
        helper.setText(R.id.coupon_title2,item.getTitle());
        helper.setText(R.id.coupon_desript2,item.getArea());
        }

        // Both buttons get the same label, whichever layout is visible: 使用 when statue is 1,
        // otherwise 领取.
        if (statue==1){
        helper.setText(R.id.right_layout,"使用");
        helper.setText(R.id.right_layout2,"使用");
        }else {
        helper.setText(R.id.right_layout,"领取");
        helper.setText(R.id.right_layout2,"领取");
        }
        // The position is read when the tap happens, not at bind time, so it follows inserts and
        // removals. Taps are dropped while no callback is registered.
        helper.getView(R.id.right_layout).setOnClickListener(new NoDoubleClickListener() {
@Override
                public void onNoDoubleClick(View v) {
        if (null != mOnGetCouponClick) {
        mOnGetCouponClick.onGetCouponClick(v, helper.getAdapterPosition());
        }
        }
        });

        helper.getView(R.id.right_layout2).setOnClickListener(new NoDoubleClickListener() {
@Override
                public void onNoDoubleClick(View v) {
        if (null != mOnGetCouponClick) {
        mOnGetCouponClick.onGetCouponClick(v, helper.getAdapterPosition());
        }
        }
        });
        }

public interface OnGetCouponClick {
    void onGetCouponClick(View v, int position);
}

    public void setOnGetCouponClick(OnGetCouponClick onGetCouponClick) {
        this.mOnGetCouponClick = onGetCouponClick;
    }
}
