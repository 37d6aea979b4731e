/*
 * Gathers stateless helpers that screens call directly: emptiness checks, activity launching,
 * address and price text, device and package queries, and photo capture or album picking. The
 * photo path travels from selectPhotoOrPhotograph to the caller's result handling through
 * CacheDataUtil. The only shared mutable state is lastClickTime, which every isFastClick call
 * reads and overwrites.
 */
package com.dratato.stampbusiness.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.dratato.stampbusiness.MyApplication;

import java.io.File;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 通用工具方法
 */
public class Common {

    /**
     * 拍照和相册的 requestCode，界面在 onActivityResult 中按此处理
     */
    public static final int REQUEST_CODE_CAMERA = 100;
    public static final int REQUEST_CODE_ALBUM = 101;

    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Time of the previous isFastClick call in milliseconds; starting at 0 means the first call
     * never counts as fast.
     */
    private static long lastClickTime = 0;

    /**
     * null、空字符串、只有空白或 "0" 为空（"0" 是接口里“无”的 id，如顶层评论的 pid）
     */
    public static boolean empty(String s) {
        // Both checks use the trimmed text, so " 0 " also counts as empty, while "0.0" does not.
        return s == null || s.trim().length() == 0 || s.trim().equals("0");
    }

    /**
     * null、空字符串、空集合、空 Map、数值 0 为空
     */
    public static boolean empty(Object o) {
        if (o == null) {
            return true;
        } else if (o instanceof CharSequence) {
            return empty(o.toString());
        } else if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        } else if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        } else if (o instanceof Number) {
            // Compared as a double, so 0, 0L and 0.0 are empty; NaN is not, since NaN == 0 is
            // false.
            return ((Number) o).doubleValue() == 0;
        }
        return false;
    }

    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform rejects the call.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开界面并使用进入/退出动画
     */
    public static void openActivity(Context context, Class<?> cls, Bundle bundle, int enterAnim, int exitAnim) {
        openActivity(context, cls, bundle);
        // The transition only applies to an Activity and has to follow startActivity; for other
        // contexts the animations are dropped.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     * 以 startActivityForResult 打开界面并使用进入/退出动画
     */
    public static void openActivity(Activity activity, Class<?> cls, Bundle bundle, int requestCode, int enterAnim, int exitAnim) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * 省市区拼成一个地址，市与省相同（直辖市）时只写一次
     */
    public static String getAddress(String province, String city, String district) {
        StringBuilder sb = new StringBuilder();
        if (!empty(province)) {
            sb.append(province);
        }
        // The city is compared with the raw province, so a repeated city is skipped: ("A", "A",
        // "B") gives "AB". A part equal to "0" counts as empty.
        if (!empty(city) && !city.equals(province)) {
            sb.append(city);
        }
        if (!empty(district)) {
            sb.append(district);
        }
        return sb.toString();
    }

    /**
     * 价格显示为 "¥12.00"；不是数字时原样加 "¥"
     */
    public static String getPrice(String price) {
        if (empty(price)) {
            return "¥0.00";
        }
        try {
            // Rounds HALF_UP to two places: "12.345" gives "¥12.35" and "8" gives "¥8.00".
            return "¥" + new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // Non-numeric text keeps its original spacing, so "abc" is shown as "¥abc".
            return "¥" + price;
        }
    }

    public static Integer getScreenWidth() {
        return MyApplication.mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static Integer getScreenHeight() {
        return MyApplication.mContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 当前版本号（清单中的 versionName，如 "1.0"），与服务器配置的 version 比较
     */
    public static String getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Uses versionName when it is set and versionCode as text otherwise; the catch returns
            // "0" when the package lookup fails.
            return info.versionName != null ? info.versionName : String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 两次点击间隔小于 500 毫秒时返回 true（防止重复提交）
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The timestamp is updated even on a fast click, so steady taps 300 ms apart keep counting
        // as fast. Taps at 1000 and 1300 give true for the second; a tap at 1900 is 600 ms later
        // and gives false.
        boolean fast = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return fast;
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        if (infos != null) {
            for (PackageInfo info : infos) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest value: with scaledDensity 3, 31 px
        // gives 10 and 32 px gives 11.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 拍照保存的新文件路径
     */
    public static String getOneImagePathName() {
        File dir = MyApplication.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, so the app's
            // internal files dir is used instead.
            dir = new File(MyApplication.mContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name comes from the current millisecond, so two calls in the same millisecond return
        // the same path.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * isAlbum 为 true 打开相册（requestCode 101）；否则拍照保存到 path（requestCode 100），
     * path 记在 CacheDataUtil 的 "photoPath" 下，返回时从那里取。
     */
    public static void selectPhotoOrPhotograph(Activity activity, boolean isAlbum, String path) {
        if (isAlbum) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
        } else {
            // Stored before launching, so the path is already in place whenever the camera result
            // comes back.
            CacheDataUtil.saveObject("photoPath", path);
            File file = new File(path);
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider" that covers path; otherwise getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Lets the camera app write the image through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }
}
