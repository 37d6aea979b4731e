/*
 * Walks the receiving-address screens as user 3, from the shop's avatar through the personal
 * centre to the address book. It adds an address through the form and the region picker, then
 * clears its default mark and deletes it. The form is first submitted empty and then without a
 * region, and each refusal is checked. List contents are awaited because they load after a screen
 * is set up, and a new address book at the end checks that the deletion was kept.
 */
package com.dratato.stampbusiness.shop;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.AddressActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalInformationActivity;
import com.dratato.stampbusiness.mvp.view.activity.ReceivingAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The receiving addresses (list, default, delete) and adding one with the region picker. */
public class AddressTest extends ShopBase {

    @Test
    public void addressAddedWithRegionThenUnsetAsDefaultAndDeleted() throws Exception {
        MainActivity main = shopTab("3");
        shopFragment(main).getView().findViewById(R.id.mImage).performClick();
        PersonalCenterActivity centre = opened(main, PersonalCenterActivity.class);
        centre.findViewById(R.id.editing_information_text).performClick();
        PersonalInformationActivity info = opened(centre, PersonalInformationActivity.class);
        info.findViewById(R.id.receiving_address_layout).performClick();
        ReceivingAddressActivity list = opened(info, ReceivingAddressActivity.class);
        // The book starts empty for user 3, so the address added below is the only one.
        settle(() -> shown(list, "暂无数据"));

        list.findViewById(R.id.add_address_text).performClick();
        AddressActivity add = opened(list, AddressActivity.class);
        // Saving an empty form is refused first, for the missing name.
        add.findViewById(R.id.save_address_button).performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.contacts_edit)).setText("张伟");
        ((EditText) add.findViewById(R.id.photo_edit)).setText("13800000003");
        ((EditText) add.findViewById(R.id.location_descript)).setText("体育西路8号");
        // Runs the posted re-enable, so the next tap on save is taken.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.save_address_button).performClick();   // refused without a region, and nothing is kept
        settle(() -> "所在地区不能为空".equals(ShadowToast.getTextOfLatestToast()));
        settle(() -> {  // a tap before the regions have come asks for them (under a loading dialog); then one opens the picker
            add.findViewById(R.id.location_text_layout).performClick();
            List<NumberPicker> shown = new ArrayList<>();
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
            }
            // The loop ends only once a showing dialog holds number wheels, meaning the picker
            // rather than the loading dialog is open.
            return !shown.isEmpty();
        });
        shadowOf(Looper.getMainLooper()).idle();   // lets Butter Knife take taps again
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        wheels.get(0).setValue(1);   // 广东省, its first city and district
        // Taps each touchable view whose text is 确定 to confirm the picker's choice.
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
        // The form joins province, city and district without spaces.
        assertEquals("广东省广州市天河区", ((TextView) add.findViewById(R.id.region_text)).getText().toString());
        add.findViewById(R.id.save_address_button).performClick();
        settle(() -> "地址添加成功".equals(ShadowToast.getTextOfLatestToast()) && add.isFinishing());
        // The form was started for a result; delivering OK makes the book list the new address.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The list shows the same region with spaces, followed by the street.
        settle(() -> shown(list, "张伟") && shown(list, "广东省 广州市 天河区 体育西路8号"));

        View row = row(list, R.id.mRecyclerView, "张伟");
        // The only address is shown as the default, with the selected check icon.
        assertEquals(R.drawable.check_select_inco, shadowOf(((ImageView) row.findViewById(R.id.default_address_inco)).getDrawable()).getCreatedFromResId());
        row.findViewById(R.id.default_address_layout).performClick();
        // The row is looked up again because the list redraws it after the change.
        settle(() -> shadowOf(((ImageView) row(list, R.id.mRecyclerView, "张伟").findViewById(R.id.default_address_inco)).getDrawable())
                .getCreatedFromResId() == R.drawable.check_noselect_inco);

        row(list, R.id.mRecyclerView, "张伟").findViewById(R.id.delete_address_text).performClick();
        // Deleting asks for confirmation in a dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
        settle(() -> shown(list, "暂无数据"));
        // A new book screen loads the list afresh, so this checks that the deletion was kept.
        ReceivingAddressActivity again = Robolectric.buildActivity(ReceivingAddressActivity.class).setup().get();
        settle(() -> shown(again, "暂无数据"));
        assertTrue(!shown(again, "张伟"));
    }

    /**
     * Gathers every NumberPicker under the view depth first, without looking inside a
     * NumberPicker's own children.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
