/*
 * Prepares a target file and streams a Retrofit download body into it, reporting progress to a
 * FileUploadObserver. Call createFile first to get an empty file under Constant.VEDIO_PATH, then
 * pass that file to writeFile2Disk. writeFile2Disk runs on the caller's thread and ends with
 * either onUpLoadFail, or onProgress(100) followed by onUpLoadSuccess.
 */
package com.dratato.stampbusiness.utils;

import com.dratato.stampbusiness.config.Constant;
import com.dratato.stampbusiness.http.call.FileUploadObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class FileUtils {

    /**
     * 在 Constant.VEDIO_PATH 下创建文件（已存在则清空重建）
     */
    public static File createFile(String name) {
        File dir = new File(Constant.VEDIO_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        try {
            if (file.exists()) {
                // Deleting first means a leftover file with the same name is replaced rather than
                // reused.
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 把下载的内容写入 file，在当前线程回调 onProgress；写完并关闭文件后回调 100 和 onUpLoadSuccess
     */
    @SuppressWarnings("unchecked")
    public static void writeFile2Disk(Response<ResponseBody> response, File file, FileUploadObserver observer) {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            observer.onUpLoadFail(new IOException("下载失败：" + response.code()));
            return;
        }
        // contentLength is -1 when the length is unknown; then only the final 100 is reported.
        long total = body.contentLength();
        long current = 0;
        int lastProgress = -1;
        try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                current += len;
                if (total > 0) {
                    // Each new percentage is reported once and held below 100 inside the loop:
                    // 8192 of 20000 bytes gives 40.
                    int progress = (int) (current * 100 / total);
                    if (progress < 100 && progress != lastProgress) {
                        lastProgress = progress;
                        observer.onProgress(progress);
                    }
                }
            }
        } catch (IOException e) {
            observer.onUpLoadFail(e);
            return;
        }
        // Reached only after try-with-resources has closed both streams, so the file is complete
        // when success is reported.
        observer.onProgress(100);
        observer.onUpLoadSuccess(body);
    }
}
