/*
 * Fills list rows from CommodityBean items: getView inflates collection_type_item only when no row
 * is offered for reuse, keeps its five child views in a ViewHolder set as the row's tag, and on
 * every call writes the item's title, type, year and price and loads its photo with Glide. The
 * list can be swapped with setDatas, and the Context drives inflation, resources and Glide.
 */
package com.dratato.stampbusiness.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.courview.SquareImageView;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.CommodityBean;

import java.util.List;

public class CollectionTypeAdapter extends BaseAdapter {
    /**
     * Must be non-null, because getCount calls size() on it and getView reads from it by index.
     */
    private List<CommodityBean> datas;
    private Context ctx;
    private MyTagListenner myTagListenner;


    public CollectionTypeAdapter(List<CommodityBean> commodityBeans, Context ctx, MyTagListenner myTagListenner){
        this.datas = commodityBeans;
        this.ctx = ctx;
        this.myTagListenner= myTagListenner;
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
        // Ids equal positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // No row to reuse: inflate the layout, look up the child views once and store them as the
        // tag, so later reuse of this row skips findViewById.
        if (convertView == null){
            viewHolder    = new ViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.collection_type_item, null);
            viewHolder.commodity_url   = convertView.findViewById(R.id.commodity_url);
            viewHolder.commodity_type  = convertView.findViewById(R.id.commodity_type);
            viewHolder.commodity_name  = convertView.findViewById(R.id.commodity_name);
            viewHolder.commodity_years = convertView.findViewById(R.id.commodity_years);
            viewHolder.commodity_price = convertView.findViewById(R.id.commodity_price);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CommodityBean commodityBeanitem = datas.get(position);
        viewHolder.commodity_name.setText(commodityBeanitem.getCommodityTitle());
        viewHolder.commodity_type.setText(commodityBeanitem.getCommodityType());
        viewHolder.commodity_years.setText(commodityBeanitem.getCommodityYears());
        // The price text is the money_text resource followed directly by the price, with no
        // separator between them.
        viewHolder.commodity_price.setText(ctx.getResources().getString(R.string.money_text)+ commodityBeanitem.getCommodityPrice());


        // With an empty photo string the image view shows the default image, so a reused row does
        // not keep the picture it last showed.
        if (!TextUtils.isEmpty(commodityBeanitem.getCommodityLiPhoto())){
            // Placeholder and error share the default drawable, so a pending or failed load shows
            // it as well.
            Glide.with(ctx).load(Uri.parse(commodityBeanitem.getCommodityLiPhoto()))
                    .placeholder(R.drawable.default_image_arc)
                    .error(R.drawable.default_image_arc)
                    .centerCrop()
                    .into(viewHolder.commodity_url);
        } else {
            Glide.with(ctx).load(R.drawable.default_image_arc).into(viewHolder.commodity_url);
        }
        return convertView;
    }

    private class ViewHolder {
        SquareImageView commodity_url; //邮票的照片
        TextView  commodity_name; //邮票的名称
        TextView  commodity_type; //邮票的类型
        TextView  commodity_years; //邮票的年份
        TextView  commodity_price; //邮票的价格
    }

    /**
     * Only replaces the reference; notifyDataSetChanged must follow for the rows to redraw with
     * the new list.
     */
    public void setDatas(List<CommodityBean> datas) {
        this.datas = datas;
    }
}
