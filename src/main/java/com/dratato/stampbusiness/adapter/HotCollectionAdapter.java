/*
 * A classic BaseAdapter for list views that shows CommodityBean items as hot_collection_item rows:
 * a photo loaded with Glide, then type, title, years and a price prefixed by the money_text
 * string. Rows are recycled through a ViewHolder kept in each view's tag, so findViewById runs
 * only when a new row is inflated. setDatas only replaces the list reference and nothing here
 * calls notifyDataSetChanged, so the list view shows the new data only once the caller triggers a
 * refresh.
 */
package com.dratato.stampbusiness.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.CommodityBean;

import java.util.List;

public class HotCollectionAdapter extends BaseAdapter {

    /**
     * getCount, getItem and getView all read this list directly, so it has to be non-null whenever
     * the list view asks for rows.
     */
    private List<CommodityBean> datas;
    private Context ctx;
    private MyTagListenner myTagListenner;

    public HotCollectionAdapter(List<CommodityBean> datas, Context ctx, MyTagListenner myTagListenner) {
        this.datas = datas;
        this.ctx = ctx;
        this.myTagListenner = myTagListenner;
    }

    /**
     * Swaps the list reference only; no change notification is sent from here.
     */
    public void setDatas(List<CommodityBean> datas) {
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
        // The id is just the position, so ids do not stay attached to an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. A new row is inflated, its views are
        // looked up once and they are stored in a ViewHolder tag. Otherwise the tag returns the
        // holder made when that view was first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.hot_collection_item,
                    null);
            holder.photo_image = (ImageView) convertView.findViewById(R.id.photo_image);
            holder.commodity_type = (TextView) convertView.findViewById(R.id.commodity_type);
            holder.commodity_name = (TextView) convertView.findViewById(R.id.commodity_name);
            holder.commodity_years = (TextView) convertView.findViewById(R.id.commodity_years);
            holder.commodity_price = (TextView) convertView.findViewById(R.id.commodity_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommodityBean resDatasBean = datas.get(position);

        // An empty photo URL skips the Glide load and shows the default image instead.
        if (!TextUtils.isEmpty(resDatasBean.getCommodityLiPhoto())) {
            // The placeholder drawable shows while the image loads and the error drawable shows if
            // the load fails; both use default_image_arc.
            Glide.with(ctx)
                    .load(Uri.parse(resDatasBean.getCommodityLiPhoto()))
                    .placeholder(R.drawable.default_image_arc)
                    .error(R.drawable.default_image_arc)
                    .centerCrop()
                    .into(holder.photo_image);

        } else {
            // Clearing cancels any Glide request still pending from this row's earlier item, so a
            // late load cannot overwrite the default image set on the next line.
            Glide.with(ctx).clear(holder.photo_image);
            holder.photo_image.setImageResource(R.drawable.default_image_arc);
        }

        holder.commodity_type.setText(resDatasBean.getCommodityType());
        holder.commodity_name.setText(resDatasBean.getCommodityTitle());
        holder.commodity_years.setText(resDatasBean.getCommodityYears());
        // The price text is the money_text string followed directly by getCommodityPrice(), with
        // no separator added.
        holder.commodity_price.setText(ctx.getResources().getString(R.string.money_text) +
                resDatasBean.getCommodityPrice());

        return convertView;
    }

    /**
     * Holds the five row views found at inflation time and is stored as the row's tag for reuse.
     */
    private class ViewHolder {
        ImageView photo_image;
        TextView commodity_type;
        TextView commodity_name;
        TextView commodity_years;
        TextView commodity_price;
    }
}
