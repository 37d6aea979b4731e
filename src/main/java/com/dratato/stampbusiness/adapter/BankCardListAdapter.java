/*
 * Lists bank cards in worker_item_bankcard rows. Each row shows the logo through FrescoUtil, the
 * bank name, the card number and the card type, on a background color that cycles through three
 * colors by row position.
 */
package com.dratato.stampbusiness.adapter;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.BankCardListModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 银行卡列表
 */

public class BankCardListAdapter extends BaseQuickAdapter<BankCardListModel, BaseViewHolder> {

    public BankCardListAdapter(List<BankCardListModel> data) {
        super(R.layout.worker_item_bankcard, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BankCardListModel item) {
        // position % 3 picks the color: rows 0, 3 and 6 get bank1, rows 1 and 4 get bank2, rows 2
        // and 5 get bank3. A position of -1 gives -1 in Java, which matches no branch, so the card
        // keeps its previous color.
        if (holder.getAdapterPosition() % 3 == 0) {
            ((CardView) holder.getView(R.id.mCardview)).setCardBackgroundColor(mContext.getResources().getColor(R.color.bank1));
        } else if (holder.getAdapterPosition() % 3 == 1) {
            ((CardView) holder.getView(R.id.mCardview)).setCardBackgroundColor(mContext.getResources().getColor(R.color.bank2));
        } else if (holder.getAdapterPosition() % 3 == 2) {
            ((CardView) holder.getView(R.id.mCardview)).setCardBackgroundColor(mContext.getResources().getColor(R.color.bank3));
        }
        //logo
        FrescoUtil.display((SimpleDraweeView) holder.getView(R.id.mImage), item.getLogo(), true);
        //银行名
        holder.setText(R.id.mBankName, item.getName());
        //银行卡号
        holder.setText(R.id.mBankCardNumber, item.getCard());
        //银行卡类型
        holder.setText(R.id.mBankCardType, item.getType());
    }
}
