/*
 * ListView adapter for a region picker whose rows each show one name from a RegionBean. The statu
 * field selects which name is shown for every row, so one adapter can serve each level of the
 * picker. setDatas and setStatu only store values; rows change the next time the list asks for
 * views.
 */
package com.dratato.stampbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.RegionBean;

import java.util.List;

public class RegionAdapter extends BaseAdapter {

    private Context ctx;
    private List<RegionBean> datas;
    private MyTagListenner myTagListenner;
    /**
     * 0 shows the province name, 1 getShiName and 2 getQuName. It defaults to 0 until setStatu is
     * called.
     */
    private int statu;

    public RegionAdapter(List<RegionBean> datas, Context ctx, MyTagListenner mTag) {
        super();
        this.datas = datas;
        this.ctx = ctx;
        this.myTagListenner = mTag;
    }

    /**
     * Replaces the backing list reference. getCount and getView read it directly, so it must not
     * be null.
     */
    public void setDatas(List<RegionBean> datas) {
        this.datas = datas;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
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
        // The position doubles as the item id, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        // The view-holder pattern: a new row is inflated and its TextView cached in the tag once,
        // then reused rows fetch the holder instead of calling findViewById again.
        if (convertView == null) {
            view = LayoutInflater.from(ctx).inflate(R.layout.region_popu_item, null);
            holder = new ViewHolder();
            holder.region_text = (TextView) view.findViewById(R.id.region_text);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        RegionBean region = datas.get(position);
        // With statu 2, for example, each row shows getQuName. Any value outside 0–2 falls back to
        // the province name, as 0 does.
        switch (statu) {
            case 0:
                holder.region_text.setText(region.getProvinceName());
                break;
            case 1:
                holder.region_text.setText(region.getShiName());
                break;
            case 2:
                holder.region_text.setText(region.getQuName());
                break;
            default:
                holder.region_text.setText(region.getProvinceName());
                break;

        }

        return view;
    }

    private class ViewHolder {
        TextView region_text;
    }
}
