/*
 * Serves MessageModel_System items to a list view through BaseAdapter. It inflates
 * auction_message_item rows and reuses them through a ViewHolder stored as the view's tag.
 */
package com.dratato.stampbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.MessageModel_System;

import java.util.List;

public class AuctionMessageAdapter extends BaseAdapter {
    private Context ctx;
    private MyTagListenner myTagListenner;
    //Context ctx为上下文对象，myTagListenner为自定义标签接口（这个里面没有用上）
    private List<MessageModel_System> datas;

    public AuctionMessageAdapter(List<MessageModel_System> datas, Context ctx, MyTagListenner myTagListenner) {
        this.datas = datas;
        this.ctx = ctx;
        this.myTagListenner = myTagListenner;
    }

    /**
     * Only swaps the list reference. The caller has to call notifyDataSetChanged for the list view
     * to redraw.
     */
    public void setDatas(List<MessageModel_System> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // datas must be non-null, whether it came from the constructor or from setDatas, or this
        // call throws.
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();

            view = LayoutInflater.from(ctx).inflate(R.layout.auction_message_item, null);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        return view;
    }

    private class ViewHolder {

    }
}
