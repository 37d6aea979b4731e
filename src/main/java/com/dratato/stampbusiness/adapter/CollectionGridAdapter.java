/*
 * A BaseAdapter for a grid of image URL strings. Each cell inflates collection_grid_item,
 * stretches its SquareImageView to fill the cell, and loads the URL with Glide using a center
 * crop. The same default image serves as placeholder and error image. Cells are reused through a
 * ViewHolder kept in the view's tag.
 */
package com.dratato.stampbusiness.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.courview.SquareImageView;

import java.util.List;

public class CollectionGridAdapter extends BaseAdapter {

    private List<String> datas;
    private Context ctx;

    public CollectionGridAdapter(List<String> datas, Context ctx) {
        this.datas = datas;
        this.ctx = ctx;
    }

    /**
     * Only swaps the list reference. The grid shows the new list after notifyDataSetChanged is
     * called.
     */
    public void setDatas(List<String> datas) {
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
        // The position is used as the id, so ids follow list order.
        return position;
    }

    /**
     * Holds the holder of the most recently bound cell. getView reassigns it on every call before
     * reading it.
     */
    ViewHolder viewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.collection_grid_item, null);
            viewHolder = new ViewHolder();
            viewHolder.image = (SquareImageView) convertView.findViewById(R.id.image);
            // Layout params are set in code because the cell was inflated without a parent.
            // FILL_PARENT in both directions makes the image match the cell's size.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.
                    FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            viewHolder.image.setLayoutParams(linearParams);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String url = datas.get(position);
        // An empty or null URL loads no image; the cell shows the default image instead.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Glide.with(ctx).load(uri)
                    .placeholder(R.drawable.default_image_arc)
                    .error(R.drawable.default_image_arc)
                    .centerCrop()
                    .into(viewHolder.image);
        } else {
            // A null load still resets a recycled cell to the default image, so it does not keep
            // the picture from its previous URL.
            Glide.with(ctx).load((Uri) null)
                    .placeholder(R.drawable.default_image_arc)
                    .error(R.drawable.default_image_arc)
                    .into(viewHolder.image);
        }
        return convertView;
    }

    private class ViewHolder {
        SquareImageView image;
    }
}
