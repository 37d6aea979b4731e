/*
 * Holds app-wide values: the media save folder under external storage and a mutable count taken
 * from the latest list request.
 */
package com.dratato.stampbusiness.config;

import android.os.Environment;

public class Constant {

    /**
     * 图片、视频保存目录（以 "/" 结尾，可直接拼文件名）
     */
    public static final String VEDIO_PATH = Environment.getExternalStorageDirectory().getPath() + "/一锤定音/";

    /**
     * 最近一次列表请求返回的总条数
     */
    public static int LIST_COUNT = 0;
}
