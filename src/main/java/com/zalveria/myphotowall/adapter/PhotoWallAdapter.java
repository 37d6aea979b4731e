/*
 * Builds every grid cell in code, without a layout file, and binds it by position. When the camera
 * cell is shown, each photo position is one past its index in mDatas. Binding loads the file
 * through Fresco at cell size and draws the corner box from the static mSelectedImage. Marking
 * changes that list first, then redraws the cell, then tells the listener, so listeners see the
 * updated selection. Taps outside the box go to the listener with the current adapter position.
 */
package com.zalveria.myphotowall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zalveria.myphotowall.R;
import com.zalveria.myphotowall.listener.OnItemClickListerner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片墙: square cells of the images in one folder, with a camera cell first when showCamera is
 * set. A cell's corner box marks or unmarks the image in mSelectedImage (at most maxCount), which
 * the whole picker shares; a tap elsewhere on the cell opens the preview.
 */
public class PhotoWallAdapter extends RecyclerView.Adapter<PhotoWallAdapter.Holder> {
    /**
     * Full paths of the chosen images, in the order they were marked. Callers reset it with a new
     * ArrayList before opening the picker, and the picker returns it as an ArrayList.
     */
    public static List<String> mSelectedImage = new ArrayList<String>();

    /**
     * View types returned by getItemViewType; TYPE_CAMERA occurs only at position 0 and only when
     * isShowCamera is true.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PHOTO = 1;
    private final Context mContext;
    /**
     * File names relative to mDirPath, joined with "/" at bind time; the list is kept as given and
     * its size is read on each getItemCount.
     */
    private final List<String> mDatas;
    private final String mDirPath;
    /**
     * Upper bound on mSelectedImage's size; marks past it are refused with a toast.
     */
    private final int maxCount;
    private final boolean isShowCamera;
    private OnItemClickListerner mOnItemClickListerner;

    public PhotoWallAdapter(Context context, List<String> datas, String dirPath, int maxCount, boolean isShowCamera) {
        mContext = context;
        mDatas = datas;
        mDirPath = dirPath;
        this.maxCount = maxCount;
        this.isShowCamera = isShowCamera;
    }

    public void setOnItemClickListerner(OnItemClickListerner onItemClickListerner) {
        mOnItemClickListerner = onItemClickListerner;
    }

    @Override
    public int getItemViewType(int position) {
        // With the camera on, position 0 is the camera and positions 1..n are photos; with it off,
        // every position is a photo.
        return isShowCamera && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        // The camera cell adds one, e.g. 10 file names with the camera on give 11 items.
        return mDatas.size() + (isShowCamera ? 1 : 0);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Before the parent is measured its width is 0, so the screen width stands in; e.g. 1080
        // px gives rows 360 px high.
        int width = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
        int size = width / 3;
        FrameLayout cell = new FrameLayout(mContext);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        if (viewType == TYPE_CAMERA) {
            cell.setBackgroundColor(Color.parseColor("#333333"));
            TextView camera = new TextView(mContext);
            camera.setText("拍摄照片");
            camera.setTextColor(Color.WHITE);
            camera.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            camera.setGravity(Gravity.CENTER);
            camera.setCompoundDrawablesWithIntrinsicBounds(0, android.R.drawable.ic_menu_camera, 0, 0);
            cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // A camera holder has no image or mark; binding returns before touching them for this
            // type.
            return new Holder(cell, null, null, size);
        }
        SimpleDraweeView image = new SimpleDraweeView(mContext);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView mark = new ImageView(mContext);
        // Padding is a sixteenth of the row height and the box a third, e.g. 360 gives 22 px
        // padding in a 120 px box at the top right.
        int padding = size / 16;
        mark.setPadding(padding, padding, padding, padding);
        cell.addView(mark, new FrameLayout.LayoutParams(size / 3, size / 3, Gravity.TOP | Gravity.RIGHT));
        return new Holder(cell, image, mark, size);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListerner != null) {
                        mOnItemClickListerner.onCameraClick(v);
                    }
                }
            });
            return;
        }
        // Maps the position back to mDatas, e.g. position 3 with the camera on reads mDatas[2].
        final String path = mDirPath + "/" + mDatas.get(position - (isShowCamera ? 1 : 0));
        // ResizeOptions decodes at the holder's size rather than full resolution, and passing the
        // old controller lets a recycled view reuse it.
        holder.image.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(path)))
                        .setResizeOptions(new ResizeOptions(holder.size, holder.size))
                        .build())
                .setOldController(holder.image.getController())
                .build());
        // The box is redrawn from mSelectedImage on every bind, so a recycled cell never keeps
        // another image's mark.
        holder.mark.setImageResource(mSelectedImage.contains(path) ? R.drawable.selectbox_marked : R.drawable.selectbox_n);
        holder.mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the path; at the limit, e.g. 9 of maxCount 9, it toasts and returns
                // without redrawing or calling the listener.
                if (mSelectedImage.contains(path)) {
                    mSelectedImage.remove(path);
                } else if (mSelectedImage.size() < maxCount) {
                    mSelectedImage.add(path);
                } else {
                    Toast.makeText(mContext, R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The position is read at click time, not captured at bind, since the item may
                // have moved since; the rebind redraws the box.
                notifyItemChanged(holder.getAdapterPosition());
                if (mOnItemClickListerner != null) {
                    mOnItemClickListerner.onMarkClick(path);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListerner != null) {
                    // The position includes the camera offset, so the listener must subtract it to
                    // index the file names.
                    mOnItemClickListerner.onPhotoClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Holds the cell's views; image and mark are null in camera cells, and size is the row height
     * used as the decode size.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final SimpleDraweeView image;
        final ImageView mark;
        final int size;

        Holder(View itemView, SimpleDraweeView image, ImageView mark, int size) {
            super(itemView);
            this.image = image;
            this.mark = mark;
            this.size = size;
        }
    }
}
