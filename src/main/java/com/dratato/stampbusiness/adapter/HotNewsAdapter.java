/*
 * A classic BaseAdapter for list views that shows InformationBean items as hot_news_item rows:
 * title, content and the first photo loaded with Glide. Recycling works through a ViewHolder kept
 * in each row's tag, so views are looked up only for newly inflated rows. setDatas only replaces
 * the list reference; the list view refreshes only when the caller asks it to.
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
import com.dratato.stampbusiness.mvp.model.InformationBean;

import java.util.List;

public class HotNewsAdapter extends BaseAdapter {

    /**
     * Read directly by getCount, getItem and getView, so it has to be non-null.
     */
    private List<InformationBean> datas;
    private Context ctx;
    private MyTagListenner myTagListenner;

    public HotNewsAdapter(List<InformationBean> datas, Context ctx, MyTagListenner myTagListenner) {
        this.datas = datas;
        this.ctx = ctx;
        this.myTagListenner = myTagListenner;
    }

    /**
     * Replaces the list reference without notifying the list view.
     */
    public void setDatas(List<InformationBean> datas) {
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
        // The id is the row position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up views only when there is no recycled row; otherwise reuse the holder
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.hot_news_item,
                    null);
            holder.hot_news_title = (TextView) convertView.findViewById(R.id.hot_news_title);
            holder.hot_news_content = (TextView) convertView.findViewById(R.id.hot_news_content);
            holder.phto_image = (ImageView) convertView.findViewById(R.id.phto_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        InformationBean datasBean = datas.get(position);
        holder.hot_news_title.setText(datasBean.getInformationTitle());
        holder.hot_news_content.setText(datasBean.getInformationContent());
        List<String> photos = datasBean.getPhotos();
        // Only the first photo is shown. A null list, an empty list or an empty first entry loads
        // a null model, which shows the default image in place of any image from a recycled row.
        String photo = (photos != null && photos.size() > 0) ? photos.get(0) : null;
        Glide.with(ctx)
                .load(TextUtils.isEmpty(photo) ? null : Uri.parse(photo))
                .placeholder(R.drawable.default_image_arc)
                .error(R.drawable.default_image_arc)
                .centerCrop()
                .into(holder.phto_image);
        return convertView;
    }

    /**
     * Holds the image and the two text views found at inflation time, stored as the row's tag.
     */
    private class ViewHolder {
        ImageView phto_image;
        TextView hot_news_title;
        TextView hot_news_content;
    }
}
