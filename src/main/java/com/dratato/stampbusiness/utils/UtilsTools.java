/*
 * Offers helpers through a lazily created singleton that holds no state of its own. They format
 * times, list device images from MediaStore, and upload an image as a blocking multipart request
 * whose outcome goes to a MyTagListenner.
 */
package com.dratato.stampbusiness.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSON;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.http.Api.ApiUtils;
import com.dratato.stampbusiness.http.retrofit.HttpResponseBody;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.FileImageBean;
import com.dratato.stampbusiness.mvp.model.ImageItem;

import java.io.File;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class UtilsTools {

    private static UtilsTools instance;

    public static synchronized UtilsTools getInstance() {
        if (instance == null) {
            instance = new UtilsTools();
        }
        return instance;
    }

    public String forTimeMills(String pattern, long millis) {
        // format(Object) accepts the boxed long as milliseconds since the epoch, so no Date is
        // built here.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }

    /**
     * 手机里的所有图片，新的在前
     */
    public ArrayList<ImageItem> getAllImages(Context context) {
        ArrayList<ImageItem> list = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor even if reading fails, and a null cursor from the
        // resolver gives an empty list.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ImageItem item = new ImageItem();
                    // Columns are read by index in projection order: 0 is the id and 1 the file
                    // path. The thumbnail reuses the full path.
                    item.imageId = cursor.getString(0);
                    item.imagePath = cursor.getString(1);
                    item.thumbnailPath = item.imagePath;
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * 在当前线程把图片上传到 api/upload。成功时回调 ("success", FileImageBean)，
     * 失败时回调 ("fail", 提示文字)。
     */
    public void upload(Context context, File file, int statue, MyTagListenner listener) {
        try {
            Map<String, RequestBody> params = new HashMap<>();
            MediaType text = MediaType.parse("text/plain; charset=utf-8");
            params.put("uid", RequestBody.create(text, AppConfigManager.getInitedAppConfig().getUid()));
            params.put("statue", RequestBody.create(text, String.valueOf(statue)));
            // The MIME type is guessed from the file name, so a.png gives image/png; unknown
            // extensions fall back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            RequestBody fileBody = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            // blockingFirst waits on this thread for the response, so upload must not run on the
            // main thread, where Android refuses network access.
            ResponseBody responseBody = ApiUtils.getUserApi().uploadFile("api/upload", params, Collections.singletonList(part)).blockingFirst();
            HttpResponseBody body = JSON.parseObject(responseBody.string(), HttpResponseBody.class);
            // Only code "0" counts as success; a null or any other code sends the server's msg
            // with "fail".
            if ("0".equals(body.getCode())) {
                // Empty data, including the text "0", gives a null bean instead of being parsed.
                FileImageBean bean = Common.empty(body.getData()) ? null : JSON.parseObject(body.getData(), FileImageBean.class);
                listener.onTagComplete("success", bean);
            } else {
                listener.onTagComplete("fail", body.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, whether from the network, reading the body or JSON parsing, is
            // reported with this same fixed text.
            listener.onTagComplete("fail", "上传失败，请检查网络");
        }
    }
}
