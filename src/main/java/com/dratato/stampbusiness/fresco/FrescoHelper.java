/*
 * Sets up Fresco and shows large remote images in a SubsamplingScaleImageView. The image comes
 * from a cache file named from MD5Util.encode of the URL. If that file is missing or empty, Fresco
 * fetches the encoded bytes, the subscriber copies them into the file and then posts the file to
 * the view. init must have run before loadBigImage, which uses Fresco's pipeline.
 */
package com.dratato.stampbusiness.fresco;

import android.content.Context;
import android.net.Uri;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dratato.stampbusiness.utils.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FrescoHelper {

    /**
     * Called from the application's onCreate.
     */
    public static void init(Context context) {
        Fresco.initialize(context);
    }

    /**
     * 大图：先显示占位图，用 Fresco 下载原图到缓存文件后交给 SubsamplingScaleImageView 分块显示
     */
    public static void loadBigImage(Context context, final SubsamplingScaleImageView imageView, String url, int placeholderId) {
        // The placeholder goes in first so the view shows something during a download; a cached
        // file replaces it at once.
        imageView.setImage(ImageSource.resource(placeholderId));
        final File file = new File(context.getCacheDir(), "big_" + MD5Util.encode(url));
        // A zero-length file counts as missing and is fetched again.
        if (file.exists() && file.length() > 0) {
            imageView.setImage(ImageSource.uri(file.getAbsolutePath()));
            return;
        }
        DataSource<CloseableReference<PooledByteBuffer>> dataSource = Fresco.getImagePipeline()
                .fetchEncodedImage(ImageRequest.fromUri(Uri.parse(url)), context);
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                // Only the final result is written; intermediate results are ignored.
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
                if (ref == null) {
                    return;
                }
                // Both streams close automatically; the copy moves 8 KB at a time.
                try (InputStream is = new PooledByteBufferInputStream(ref.get());
                     FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The partial file is removed so the size check above will not treat it as
                    // cached next time.
                    file.delete();
                    return;
                } finally {
                    // The pooled buffer is released whether or not the copy worked.
                    CloseableReference.closeSafely(ref);
                }
                // CallerThreadExecutor runs this callback on whichever thread delivered the
                // result, which need not be the main thread, so the view is updated through post.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImage(ImageSource.uri(file.getAbsolutePath()));
                    }
                });
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                // Failures are only logged, and the placeholder stays in the view.
                if (dataSource.getFailureCause() != null) {
                    dataSource.getFailureCause().printStackTrace();
                }
            }
        }, CallerThreadExecutor.getInstance());
    }
}
