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

public class EvalutionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnDeleteClick mOnDeleteClick;

    public EvalutionPicAdapter(List<String> data) {
        super(R.layout.item_upload_designer_works, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        if (item.startsWith("drawable://")) {
            helper.getView(R.id.btn_delete).setVisibility(View.GONE);
            ((SimpleDraweeView) helper.getView(R.id.mImage)).setImageResource(R.drawable.ic_addimage);
        } else if (item.startsWith("http")) {
            helper.getView(R.id.btn_delete).setVisibility(View.GONE);
            FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage), item);
        } else {
            helper.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
            FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage), Uri.fromFile(new File(item)), 100, 100, false);
        }

        // Attached on every row; where the button is GONE it receives no taps.
        helper.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDeleteClick.onDeleteClick(v, helper.getAdapterPosition());
            }
        });
    }

    public interface OnDeleteClick {
        void onDeleteClick(View view, int position);
    }

    public void setOnDeleteClick(OnDeleteClick onDeleteClick) {
        this.mOnDeleteClick = onDeleteClick;
    }

}
