/*
 * Shows images through Fresco in three ways: by URL into a SimpleDraweeView, by Uri with a decode
 * size into a SimpleDraweeView, and by URL into a plain ImageView through a bitmap subscriber. The
 * two Drawee paths hand the view's current controller to the builder; the ImageView path sets a
 * bitmap itself once decoding finishes.
 */
package com.dratato.stampbusiness.fresco;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.dratato.stampbusiness.utils.Common;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 用 Fresco 显示图片
 */
public class FrescoUtil {

    /**
     * Animations do not play automatically.
     */
    public static void display(SimpleDraweeView view, String url) {
        display(view, url, false);
    }

    /**
     * autoPlay 为 true 时 GIF 等动图自动播放；url 为空时显示占位图
     */
    public static void display(SimpleDraweeView view, String url, boolean autoPlay) {
        if (Common.empty(url)) {
            // The cast selects the Uri overload, since a bare null would be ambiguous with the
            // String one.
            view.setImageURI((Uri) null);
            return;
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(autoPlay)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }

    /**
     * 按 width x height 缩小解码后显示（用于本地图片的缩略图）
     */
    public static void display(SimpleDraweeView view, Uri uri, int width, int height, boolean autoPlay) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(autoPlay)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }

    /**
     * 普通 ImageView：用 Fresco 取得图片后显示，高度随图片比例
     */
    public static void displayImageView(final ImageView imageView, String url) {
        // Unlike display, an empty URL leaves the current image in place.
        if (Common.empty(url)) {
            return;
        }
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequest.fromUri(Uri.parse(url)), imageView.getContext());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap != null) {
                    // 结果返回后 Fresco 会回收原 bitmap，所以复制一份
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Errors are only logged, and the ImageView keeps what it had.
                if (dataSource.getFailureCause() != null) {
                    dataSource.getFailureCause().printStackTrace();
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
