/*
 * Feeds a ListView with one row per system message, reusing row views through a tag-held holder.
 * The count and the items come straight from the list held by the adapter.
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

/**
 * 系统消息的适配器
 *
 */
public class SystemMessageAdapter extends BaseAdapter {
    private List<MessageModel_System> datas;
    private Context ctx;
    private MyTagListenner myTagListenner;

    public SystemMessageAdapter(List<MessageModel_System> datas, Context ctx, MyTagListenner myTagListenner) {
        this.datas = datas;
        this.ctx = ctx;
        this.myTagListenner = myTagListenner;
    }

    /**
     * Replaces the list reference, and getCount and getItem read the new list from then on. This
     * method does not itself ask the list view to redraw.
     */
    public void setDatas(List<MessageModel_System> datas) {
        this.datas = datas;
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
    public long getItemId(int position) {
        // The row id is simply its position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated only when there is no recycled view. Otherwise the holder stored
        // in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.system_message_item, null);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    private class ViewHolder {

    }
}
