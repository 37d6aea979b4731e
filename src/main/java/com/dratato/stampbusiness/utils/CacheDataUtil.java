/*
 * Stores one serializable object per key as a file under the app cache's "cachedata" folder.
 * saveObject replaces any earlier file for that key, and readObject reads it back.
 */
package com.dratato.stampbusiness.utils;

import com.dratato.stampbusiness.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 把对象序列化保存到应用缓存目录的文件中，按 key 读取
 */
public class CacheDataUtil {

    private static File getFile(String key) {
        File dir = new File(MyApplication.mContext.getCacheDir(), "cachedata");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The key is used directly as the file name.
        return new File(dir, key);
    }

    public static boolean saveObject(String key, Serializable object) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getFile(key)))) {
            out.writeObject(object);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 读取保存的对象，没有或读取失败时返回 null
     */
    public static Serializable readObject(String key) {
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Any failure is caught below and reported as null, including a class that no longer
            // matches the stored data.
            return (Serializable) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
