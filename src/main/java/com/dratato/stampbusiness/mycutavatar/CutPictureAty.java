/*
 * init decodes the file named by the "path" extra into bitmap and finishes the screen when nothing
 * decodes. The rotate buttons replace bitmap with a turned copy. save crops whatever bitmap holds
 * at the moment 完成 is tapped. The later steps all read bitmap without a null check and rely on
 * init having finished the screen otherwise.
 */
package com.dratato.stampbusiness.mycutavatar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪头像：shows the picture at "path" in a square frame (centre crop), lets it be turned left or
 * right, and on 完成 saves the centre square to the cache dir and returns its path as "imgpath".
 */
public class CutPictureAty extends HeadActivity {

    @BindView(R.id.layour_barview)
    LinearLayout mBarView;
    @BindView(R.id.image)
    ImageView img;

    /**
     * Longest side the picture is decoded to, which keeps large photos within memory.
     */
    private static final int MAX_SIDE = 1280;
    private Bitmap bitmap;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cut_picture;
    }

    @Override
    protected void init() {
        // The frame is as tall as it is wide, so what it shows is what gets saved.
        img.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels;
        img.requestLayout();
        String path = getIntent().getStringExtra("path");
        if (!Common.empty(path)) {
            bitmap = decode(path);
        }
        // Covers both a missing path and a file that cannot be decoded.
        if (bitmap == null) {
            ToastUtil.showShort("图片加载失败");
            finish();
            return;
        }
        img.setImageBitmap(bitmap);
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("裁剪头像");
        mActionBar.setRightText("完成");
        mActionBar.showRightContainer();
    }

    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Doubles the sample size until the longest side fits. For a 4000×3000 photo, 4000 and
        // 2000 are over 1280 but 1000 is not, so it decodes at a quarter, about 1000×750. An
        // unreadable file leaves the bounds at -1, so the loop ends at once and the second decode
        // returns null.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private void rotate(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Each rotation builds a new bitmap from the current one, so turns add up. Two right turns
        // give 180 degrees, and a left turn followed by a right turn returns to the start.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        img.setImageBitmap(bitmap);
    }

    /**
     * Cuts the centre square and writes it as a JPEG; returns null when writing fails.
     */
    private String save() {
        // Takes the shorter side and centres the square on the longer one; for 1000×750 the square
        // is 750 wide, starting at x 125, y 0.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        // The timestamp in the name puts each save in a new file instead of overwriting the last
        // one.
        File file = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick({R.id.image_left, R.id.image_right, R.id.commonui_actionbar_left_container, R.id.commonui_actionbar_right_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_left:
                rotate(-90);
                break;
            case R.id.image_right:
                rotate(90);
                break;
            case R.id.commonui_actionbar_left_container:
                // Back reports RESULT_CANCELED with no data, so the caller gets no "imgpath".
                setResult(RESULT_CANCELED);
                onBackPressed();
                break;
            case R.id.commonui_actionbar_right_container:
                String imgpath = save();
                // On a failed write the screen stays open, so the user can tap 完成 again.
                if (imgpath == null) {
                    ToastUtil.showShort("保存图片失败");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("imgpath", imgpath);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
