package com.dratato.stampbusiness.adapter;

import com.dratato.stampbusiness.mvp.model.AuctionProductModel;

import java.util.List;

/**
 * Rows of the finished-auction tab. They are the same rows as AuctionUnderwayAdapter's; with a
 * type other than "0" (the tab passes its status "1") the countdown gives way to "拍卖结束".
 */
public class AuctionCollectionAdapter_Finish extends AuctionUnderwayAdapter {

    public AuctionCollectionAdapter_Finish(List<AuctionProductModel> data) {
        super(data);
    }
}
