/*
 * Supplies CircleBean items to a list widget, inflating commerce_live_item for a row only when
 * none is offered for reuse; nothing from the item at the row's position is written into the row.
 */
package com.dratato.stampbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.CircleBean;

import java.util.List;

public class CommerceLiveAdapter  extends BaseAdapter {

    private List<CircleBean> datas;
    private Context ctx;
    private MyTagListenner myTagListenner;

    public CommerceLiveAdapter(List<CircleBean> datas, Context ctx, MyTagListenner myTagListenner){
        this.datas = datas;
        this.ctx = ctx;
        this.myTagListenner = myTagListenner;
    }

    /**
     * Replaces the list reference only; the caller has to call notifyDataSetChanged afterwards.
     */
    public void setDatas(List<CircleBean> datas) {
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
        // The position serves as the id, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The holder is created and tagged once per inflated row and read back from the tag on
        // every reuse.
        if(convertView == null){

            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(ctx).inflate(R.layout.commerce_live_item,null);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    private class ViewHolder{

    }
}
