/*
 * Runs the product detail editor's photo flow. The editor starts the picker for a result, and the
 * picker's wall, preview and commit produce the chosen paths. That result is handed back, so the
 * editor adds the photo and can open it in the image browser. detailEditor reaches the editor from
 * the seller's shop through the publish screen; like the picker, the editor is built from the
 * intent its caller started for a result.
 */
package com.dratato.stampbusiness.social;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.ImageBrowserActivity;
import com.dratato.stampbusiness.mvp.view.activity.ProductDetailEditActivity;
import com.dratato.stampbusiness.mvp.view.activity.PublishProductActivity;
import com.zalveria.myphotowall.activity.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo picker (PhotoPickerActivity with its wall and preview) as the product detail editor uses it, and the image browser. */
public class PhotoTest extends SocialTest {

    static ProductDetailEditActivity detailEditor() throws Exception {
        PublishProductActivity publish = tapOpen(SellerTest.shop(), R.id.mLayout_PublishGoods, PublishProductActivity.class);
        // Waits out the click debounce after the tap that opened publish, so the edit-detail tap
        // is not dropped.
        afterDebounce();
        tap(publish, R.id.btn_EditDetail);
        return Robolectric.buildActivity(ProductDetailEditActivity.class, shadowOf(publish).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void pickedPhotoComesBackAndOpensInTheBrowser() throws Exception {
        gallery();
        ProductDetailEditActivity edit = detailEditor();
        RecyclerView pics = edit.findViewById(R.id.mRecyclerView);
        // With no photos yet, row 0 is the add tile. Tapping it offers a source dialog, and 手机相册
        // starts the picker.
        tapRow(pics, 0);
        tapDialogText("手机相册");
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        RecyclerView wall = picker.findViewById(com.zalveria.myphotowall.R.id.recyclerView);
        tapRow(wall, 0);                                            // the picture itself: the preview pager
        waitFor(picker, "1/1");
        picker.findViewById(com.zalveria.myphotowall.R.id.tv_selectbox).performClick();
        // Selecting in the preview counts 1 of at most 6 photos.
        assertTrue(texts(root(picker)).contains("完成(1/6)"));
        picker.onBackPressed();                                     // back to the wall, keeping the choice
        picker.findViewById(com.zalveria.myphotowall.R.id.tv_commit).performClick();
        // Commit puts the chosen paths in the result under KEY_SELECTED_PHOTOS: one path, ending
        // in the picture's file name.
        ArrayList<String> chosen = shadowOf(picker).getResultIntent().getStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS);
        assertEquals(1, chosen.size());
        assertTrue(chosen.get(0).endsWith("DCIM/stamp.png"));

        // Hands the picker's result code and intent to the editor, as if the picker had finished.
        shadowOf(edit).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(() -> pics.getAdapter().getItemCount() == 2);        // the compressed copy, then the add tile
        // Row 0 is now the photo, so tapping it opens the browser with one page.
        tapRow(pics, 0);
        ImageBrowserActivity browser = open(edit, ImageBrowserActivity.class);
        assertEquals(1, browser.<ViewPager>findViewById(R.id.jvp_images).getAdapter().getCount());
    }

    @Test
    public void detailWithoutPhotoIsRefused() throws Exception {
        ProductDetailEditActivity edit = detailEditor();
        ((EditText) edit.findViewById(R.id.et_Content)).setText("四方连原胶全品");
        afterDebounce();
        // The action bar's right container submits the detail; with text but no photo, it is
        // refused.
        tap(edit, R.id.commonui_actionbar_right_container);
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());
    }
}
