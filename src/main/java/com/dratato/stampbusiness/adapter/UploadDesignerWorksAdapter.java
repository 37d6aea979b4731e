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

/**
 * 上传作品
 */

public class UploadDesignerWorksAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnDeleteClick mOnDeleteClick;

    public UploadDesignerWorksAdapter(List<String> data) {
        super(R.layout.item_upload_designer_works, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        if (url.startsWith("drawable://")) {
            //添加图片按钮
            helper.getView(R.id.btn_delete).setVisibility(View.GONE);
            SimpleDraweeView mImage = helper.getView(R.id.mImage);
            mImage.setImageResource(R.drawable.ic_addimage);
        } else if (url.startsWith("/")) {
            //Sd卡图片
            helper.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
            SimpleDraweeView mImage = helper.getView(R.id.mImage);
            FrescoUtil.display(mImage, Uri.fromFile(new File(url)), 100, 100, false);
        } else {
            //网络图片
            helper.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
            SimpleDraweeView mImage = helper.getView(R.id.mImage);
            FrescoUtil.display(mImage, url);
        }
        // A listener is attached on every row, including the add tile, where the button is GONE
        // and so cannot be tapped. setOnDeleteClick must be called before any delete tap, because
        // the call below has no check.
        helper.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDeleteClick.onDeleteClick(v, helper.getAdapterPosition());
            }
        });
    }

    public interface OnDeleteClick {
        void onDeleteClick(View v, int positon);
    }

    public void setOnDeleteClick(OnDeleteClick onDeleteClick) {
        mOnDeleteClick = onDeleteClick;
    }

}
