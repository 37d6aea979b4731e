package com.dratato.stampbusiness.adapter;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

public class PublishProductPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PublishProductPicAdapter(List<String> data) {
        super(R.layout.item_publish_product_pic, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String path) {
        if (!path.startsWith("drawable://")) {
            if (path.startsWith("http")) {
                helper.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
                FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage), path);
            } else {
                helper.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
                // Local paths are turned into file URIs and displayed at 100×100, which is enough
                // for the grid thumbnail.
                FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage), Uri.fromFile(new File(path)), 100, 100,false);
            }
        } else {
            helper.getView(R.id.btn_delete).setVisibility(View.GONE);
            ((SimpleDraweeView) helper.getView(R.id.mImage)).setImageResource(R.drawable.ic_addimage);
        }
        // setOnDeleteClick must be called before any delete button can be tapped, because the
        // callback is invoked here without a null check.
        helper.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDeleteClick.onDeleteClick(v, helper.getAdapterPosition());
            }
        });
    }

    private OnDeleteClick mOnDeleteClick;

    public void setOnDeleteClick(OnDeleteClick onDeleteClick) {
        mOnDeleteClick = onDeleteClick;
    }

    public interface OnDeleteClick {
        void onDeleteClick(View v, int position);
    }
}
