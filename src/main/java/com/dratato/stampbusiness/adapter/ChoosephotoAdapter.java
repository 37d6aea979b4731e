/*
 * Supplies a grid of square cells, each loading a local image file with Glide. Cells whose path is
 * in the selection list are drawn at half opacity. Both lists are only held by reference, so a
 * caller that changes them in place or swaps them through the setters must call
 * notifyDataSetChanged for the grid to redraw.
 */
package com.dratato.stampbusiness.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.courview.SquareImageView;
import com.dratato.stampbusiness.mvp.model.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the phone's images as square cells. Paths in selectList are shown dimmed.
 */
public class ChoosephotoAdapter extends BaseAdapter {
    private Context ctx;
    private ArrayList<ImageItem> datas;
    /**
     * Matched against ImageItem.imagePath with equals; null means no cell is dimmed.
     */
    private ArrayList<String> selectList;

    public ChoosephotoAdapter(Context ctx, ArrayList<ImageItem> datas, ArrayList<String> selectList) {
        this.ctx = ctx;
        this.datas = datas;
        this.selectList = selectList;
    }

    /**
     * Replaces the list without notifying; the caller calls notifyDataSetChanged.
     */
    public void setData(ArrayList<ImageItem> datas) {
        this.datas = datas;
    }

    /**
     * Like setData, this does not refresh the grid.
     */
    public void setSelectList(ArrayList<String> selectList) {
        this.selectList = selectList;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not follow items when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this method creates every cell the grid can hand back for reuse.
        SquareImageView image = (SquareImageView) convertView;
        if (image == null) {
            image = new SquareImageView(ctx);
            // The height is wrap_content, but SquareImageView forces it to match the column width.
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageItem item = datas.get(position);
        // Loading into a reused view makes Glide drop the earlier request for it, so a recycled
        // cell does not end up with its old image.
        Glide.with(ctx).load(new File(item.imagePath))
                .placeholder(R.drawable.default_image_arc)
                .error(R.drawable.default_image_arc)
                .centerCrop()
                .into(image);
        // Alpha is set on every bind, including back to 1, so a reused cell does not keep the
        // dimmed look of its previous item.
        image.setAlpha(selectList != null && selectList.contains(item.imagePath) ? 0.5f : 1f);
        return image;
    }
}
