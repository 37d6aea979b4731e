/*
 * A BaseAdapter that shows InformationBean items. Each row loads a cover photo and a round author
 * avatar with Glide, fills in the title, name and comment count, and shows a white or red heart
 * based on getIsCollection(). Row views are reused through a ViewHolder stored in the view's tag.
 * A tap on the heart goes to the MyTagListenner passed to the constructor, with the tag
 * "collection" and the bean. The adapter itself changes neither the bean nor the icon on tap.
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
import com.dratato.stampbusiness.courview.CircleImageView;
import com.dratato.stampbusiness.courview.SquareImageView;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.InformationBean;

import java.util.List;

public class CircleAdapter extends BaseAdapter {

    private List<InformationBean> datas;
    private Context ctx;

    /**
     * All three arguments are stored as given. datas must be non-null because getCount and getView
     * use it directly, and the listener is called without a null check.
     */
    public CircleAdapter(List<InformationBean> datas, Context ctx, MyTagListenner myTagListenner) {
        this.datas = datas;
        this.ctx = ctx;
        this.myTagListenner = myTagListenner;
    }

    /**
     * Replaces only the list reference. The ListView shows the new data only after
     * notifyDataSetChanged is called.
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
        // The position doubles as the item id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A new row inflates circle_item and caches its child views in a ViewHolder set as the
        // tag. A recycled row reads that holder back, which avoids repeated findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Because the layout is inflated with a null parent, the root's layout width and
            // height attributes from the XML are not applied.
            convertView = LayoutInflater.from(ctx).inflate(R.layout.circle_item, null);
            viewHolder.circle_url = (SquareImageView) convertView.findViewById(R.id.circle_url);
            viewHolder.circle_title = (TextView) convertView.findViewById(R.id.circle_title);
            viewHolder.circle_name = (TextView) convertView.findViewById(R.id.circle_name);
            viewHolder.information_comment = (TextView) convertView.findViewById(R.id.information_comment);
            viewHolder.circle_user_inco = (CircleImageView) convertView.findViewById(R.id.circle_user_inco);
            viewHolder.is_collection = (ImageView) convertView.findViewById(R.id.is_collection);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final InformationBean informationBean = datas.get(position);
        if (!TextUtils.isEmpty(informationBean.getInformationPhoto())) {
            Uri uri = Uri.parse(informationBean.getInformationPhoto());
            Glide.with(ctx).load(uri)
                    .placeholder(R.drawable.popular_goods_image)
                    .error(R.drawable.popular_goods_image)
                    .centerCrop()
                    .into(viewHolder.circle_url);
        } else {
            // An empty photo URL still goes through Glide with a null Uri, so a recycled ImageView
            // shows the placeholder instead of the previous row's photo.
            Glide.with(ctx).load((Uri) null)
                    .placeholder(R.drawable.popular_goods_image)
                    .error(R.drawable.popular_goods_image)
                    .into(viewHolder.circle_url);
        }
        if (!TextUtils.isEmpty(informationBean.getInformationHeadPortrait())) {
            Uri uri1 = Uri.parse(informationBean.getInformationHeadPortrait());
            Glide.with(ctx).load(uri1)
                    .placeholder(R.drawable.popular_goods_image)
                    .error(R.drawable.popular_goods_image)
                    .centerCrop()
                    .into(viewHolder.circle_user_inco);
        } else {
            // The avatar uses the same rule: a null Uri resets a recycled avatar to the
            // placeholder.
            Glide.with(ctx).load((Uri) null)
                    .placeholder(R.drawable.popular_goods_image)
                    .error(R.drawable.popular_goods_image)
                    .into(viewHolder.circle_user_inco);
        }

        viewHolder.circle_title.setText(informationBean.getInformationTitle());
        viewHolder.circle_name.setText(informationBean.getInformationName());
        // String.valueOf turns the count into text. An int passed directly to setText would be
        // taken as a string resource id.
        viewHolder.information_comment.setText(String.valueOf(informationBean.getComment()));
        // A value of 0 shows the white heart, and any other value shows the red one.
        if (informationBean.getIsCollection() == 0) {
            viewHolder.is_collection.setImageResource(R.drawable.write_heart_inco);
        } else {
            viewHolder.is_collection.setImageResource(R.drawable.red_heart_inco);
        }
        // A new listener is set on each bind so that it captures this row's bean, not the bean the
        // recycled view was first bound to.
        viewHolder.is_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTagListenner.onTagComplete( "collection", informationBean);
            }
        });
        return convertView;
    }

    private MyTagListenner myTagListenner;


    private class ViewHolder {
        SquareImageView circle_url;
        TextView circle_title;
        TextView circle_name;
        TextView information_comment;
        CircleImageView circle_user_inco;
        ImageView is_collection;
    }
}
