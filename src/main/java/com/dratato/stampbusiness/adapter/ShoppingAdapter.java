/*
 * Gives a list one shopping_item row per MessageModel_System entry. The count and items come
 * straight from the current datas list, and the row position serves as the id.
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

public class ShoppingAdapter extends BaseAdapter {

    private List<MessageModel_System> datas;
    private Context ctx;
    private MyTagListenner myTagListenner;
    public ShoppingAdapter(List<MessageModel_System> datas,Context ctx,MyTagListenner myTagListenner){
        this.datas=datas;
        this.ctx=ctx;
        this.myTagListenner=myTagListenner;
    }

    /**
     * Replaces the backing list without notifying the list view, so the list redraws only when
     * notified separately.
     */
    public void setDatas(List<MessageModel_System> datas){
        this.datas=datas;
    }



    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        // A row is inflated only when no recycled view is offered. Its holder travels as the
        // view's tag, so a reused row gets it back from getTag.
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(ctx).inflate(R.layout.shopping_item,null);

            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        return convertView;
    }

    private class ViewHolder{

    }
}
