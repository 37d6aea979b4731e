/*
 * Wraps a content view that the caller inflates, which must contain a ListView with id lv_dir. The
 * inner DirAdapter builds each row in code from the same mDatas list that the click handler
 * indexes. As a result, a tapped row's position is also its folder's index. The window is
 * focusable, has a white background and is touchable outside, so it can be closed by touching
 * beside it.
 */
package com.zalveria.myphotowall.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zalveria.myphotowall.R;
import com.zalveria.myphotowall.bean.ImageFolder;
import com.zalveria.myphotowall.listener.OnPhotoDirSelected;

import java.io.File;
import java.util.List;

/**
 * 文件夹列表弹窗: the folders found by the scan (list_folder's lv_dir), each with its first image,
 * name and image count. A tap reports the folder to the OnPhotoDirSelected listener.
 */
public class ListImageDirPopupWindow extends PopupWindow {
    private final List<ImageFolder> mDatas;
    private OnPhotoDirSelected mOnPhotoDirSelected;

    public ListImageDirPopupWindow(int width, int height, List<ImageFolder> datas, View contentView) {
        // The final true makes the window focusable, so it takes key and touch input while open.
        super(contentView, width, height, true);
        mDatas = datas;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        // If the content view has no lv_dir, findViewById returns null and setAdapter throws.
        ListView listView = contentView.findViewById(R.id.lv_dir);
        listView.setAdapter(new DirAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnPhotoDirSelected != null) {
                    // The list has no headers, so the row position is the folder's index in
                    // mDatas.
                    mOnPhotoDirSelected.onSelected(mDatas.get(position));
                }
            }
        });
    }

    public void setOnPhotoDirSelected(OnPhotoDirSelected onPhotoDirSelected) {
        mOnPhotoDirSelected = onPhotoDirSelected;
    }

    /**
     * Reads the outer mDatas directly, so rows and clicks always refer to the same list.
     */
    private class DirAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public ImageFolder getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Thumbnail side of 72 dp in pixels, e.g. 216 px at density 3, with a sixth of it (36
            // px) as row padding.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, parent.getResources().getDisplayMetrics());
            // Any recycled view comes from this adapter, so it is always a row built below and the
            // cast holds.
            LinearLayout row = (LinearLayout) convertView;
            // Rows are built once with the thumbnail at child 0 and the text at child 1; the code
            // below looks them up by those indexes.
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(size / 6, size / 6, size / 6, size / 6);
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.addView(new SimpleDraweeView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
                TextView text = new TextView(parent.getContext());
                text.setPadding(size / 6, 0, 0, 0);
                text.setTextColor(Color.parseColor("#333333"));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.addView(text);
            }
            // Every call rebinds the row, and getFirstImagePath must not be null, because new
            // File(null) throws.
            ImageFolder folder = mDatas.get(position);
            SimpleDraweeView image = (SimpleDraweeView) row.getChildAt(0);
            // Decodes the first image at thumbnail size and reuses the recycled view's controller;
            // the label then reads as the folder name followed by its count.
            image.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(folder.getFirstImagePath())))
                            .setResizeOptions(new ResizeOptions(size, size))
                            .build())
                    .setOldController(image.getController())
                    .build());
            ((TextView) row.getChildAt(1)).setText(folder.getName() + "（" + folder.getCount() + "张）");
            // The same row object is returned whether it was built or recycled.
            return row;
        }
    }
}
