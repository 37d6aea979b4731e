/*
 * Covers appraisal requests from the home menu's check entry. The online request's photo strip
 * takes a picker result, the offline request needs a chosen day, and both are paid on
 * PaymentActivity. The history screen is then opened through set_text on the first CheckActivity,
 * and its lists are reached by fragment type through the activity's manager and then the nested
 * child manager. The last scenario opens a finished appraisal from the platform tab and checks its
 * verdict text and drawable. A pause comes before each commit or time tap that follows another
 * tap, because the app drops a second tap within half a second.
 */
package com.dratato.stampbusiness.centre;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.CheckModel;
import com.dratato.stampbusiness.mvp.view.activity.CheckActivity;
import com.dratato.stampbusiness.mvp.view.activity.CheckActivity_OnLine;
import com.dratato.stampbusiness.mvp.view.activity.CheckActivity_UnderLine;
import com.dratato.stampbusiness.mvp.view.activity.CheckDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.CheckHistoryActivity;
import com.dratato.stampbusiness.mvp.view.activity.PaymentActivity;
import com.dratato.stampbusiness.mvp.view.fragment.CheckHistoryFragment_OnLine;
import com.dratato.stampbusiness.mvp.view.fragment.CheckHistoryFragment_UnderLine;
import com.dratato.stampbusiness.mvp.view.fragment.CheckHistoryFragment_Platform;
import com.dratato.stampbusiness.mvp.view.fragment.CheckSquareFragment_MyCheck;
import com.zalveria.myphotowall.activity.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Appraisal online (with an uploaded photo) and offline, paying the fee, the history lists and a result. */
public class CheckTest extends CentreTest {

    @Test
    public void onlineAppraisalUploadsThePhotoAndIsPaidFromTheBalance() throws Exception {
        // The result is kept as a plain Activity, since only findViewById is needed on it, and it
        // later hosts the set_text entry to the history.
        Activity check = fromMenu("1", R.id.mLayout_Check, CheckActivity.class);
        click(check.findViewById(R.id.btn_OnLine));
        CheckActivity_OnLine online = opened(check, CheckActivity_OnLine.class);
        settle(() -> texts(root(online)).contains("邮票"));   // the first kind is shown chosen, and is sent untouched

        // The btn_OnLine tap has just happened, so without this pause the commit tap would be
        // dropped as a fast second click.
        pause();
        click(online.findViewById(R.id.btn_Commit));
        // Committing with no estimated price is refused with a toast at once, before any photo is
        // chosen.
        assertEquals("请填写商品预估价值", ShadowToast.getTextOfLatestToast());

        shadowOf(online.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView strip = online.findViewById(R.id.mRecyclerView);
        // Tapping row 0 of the photo strip, measured by row at 1080 by 1920, brings up the photo
        // source dialog.
        click(row(strip, 0));
        tapInDialog("手机相册");
        Intent picker = shadowOf(online).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo("stamp.png"));
        // The picker hands back its choice as a list of file paths under KEY_SELECTED_PHOTOS, here
        // one PNG path.
        shadowOf(online).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS, picked));
        // The strip already had the entry at row 0, so one picked photo brings its data to two
        // entries.
        settle(() -> ((BaseQuickAdapter<?, ?>) strip.getAdapter()).getData().size() == 2);

        ((EditText) online.findViewById(R.id.et_Price)).setText("8000");
        ((EditText) online.findViewById(R.id.et_Content)).setText("1978年猴票一枚");
        // The previous commit tap was under half a second ago, so the next one would be dropped
        // without this pause.
        pause();
        click(online.findViewById(R.id.btn_Commit));
        settle(() -> shadowOf(online).peekNextStartedActivity() != null);
        PaymentActivity pay = opened(online, PaymentActivity.class);
        // The online fee must appear on the payment screen; the offline order below shows ¥50.00
        // instead.
        assertTrue(texts(root(pay)).toString(), texts(root(pay)).contains("¥30.00"));
        click(pay.findViewById(R.id.unionpay_payment_layout));
        settle(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));

        // My appraisals (second tab), online list: the paid appraisal with its photo as the server serves it.
        click(check.findViewById(R.id.set_text));
        // The history is opened from check, the first activity, because set_text lives on it and
        // not on the online form.
        CheckHistoryActivity history = opened(check, CheckHistoryActivity.class);
        RecyclerView mine = myCheckList(history);
        settle(() -> texts(mine).contains("1978年猴票一枚"));
        assertTrue(texts(mine).toString(), texts(mine).contains("鉴定中"));
        // The first row's model is read directly, to check fields not shown as text: the kind sent
        // and the thumbnail URL.
        CheckModel row = (CheckModel) ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().get(0);
        assertEquals("邮票", row.getApp_type());
        // The thumbnail is fetched from the URL the server returned, so the check covers the
        // stored file and not just the link.
        try (InputStream in = new URL(row.getThumb().get(0)).openStream()) {
            byte[] head = new byte[2];
            assertEquals(2, in.read(head));
            // Bytes are signed, so each is masked with 0xff; the bytes 0xFF and 0xD8 give 0xFF00 |
            // 0xD8 = 0xFFD8, whereas an unmasked 0xFF would widen to -1.
            assertEquals(0xFFD8, (head[0] & 0xff) << 8 | (head[1] & 0xff)); // the compressed JPEG the app sent
        }
    }

    @Test
    public void offlineAppraisalNeedsATimeAndIsBookedOncePaid() throws Exception {
        Activity check = fromMenu("1", R.id.mLayout_Check, CheckActivity.class);
        click(check.findViewById(R.id.btn_UnderLine));
        CheckActivity_UnderLine offline = opened(check, CheckActivity_UnderLine.class);
        ((EditText) offline.findViewById(R.id.et_Content)).setText("清代铜钱三枚");
        ((EditText) offline.findViewById(R.id.et_Name)).setText("王明");
        ((EditText) offline.findViewById(R.id.et_Phone)).setText("13800000001");
        // The btn_UnderLine tap just before would make this commit count as a fast second click
        // without the pause.
        pause();
        click(offline.findViewById(R.id.btn_Commit));
        // With content, name and phone filled but no day chosen, the commit stops at this toast.
        assertEquals("请选择鉴定时间", ShadowToast.getTextOfLatestToast());

        pause();
        click(offline.findViewById(R.id.mCheckTime));
        // Confirming the date dialog as it opens takes its preset day, which is read back from the
        // field below.
        tapInDialog("确认");
        String day = ((TextView) offline.findViewById(R.id.mCheckTime)).getText().toString();
        // The day must read like 2024-05-01: four digits, then two, then two, joined by hyphens.
        assertTrue(day, day.matches("\\d{4}-\\d{2}-\\d{2}"));
        pause();
        click(offline.findViewById(R.id.btn_Commit));
        settle(() -> shadowOf(offline).peekNextStartedActivity() != null);
        PaymentActivity pay = opened(offline, PaymentActivity.class);
        assertTrue(texts(root(pay)).toString(), texts(root(pay)).contains("¥50.00"));
        click(pay.findViewById(R.id.unionpay_payment_layout));
        settle(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));

        // My appraisals, offline list: the booking with the platform's note.
        click(check.findViewById(R.id.set_text));
        CheckHistoryActivity history = opened(check, CheckHistoryActivity.class);
        Fragment mine = fragment(history.getSupportFragmentManager(), CheckSquareFragment_MyCheck.class);
        // The offline list only exists in the child fragment after the underline radio button is
        // selected.
        click(mine.getView().findViewById(R.id.mRadioButton_UnderLine));
        View list = fragment(mine.getChildFragmentManager(), CheckHistoryFragment_UnderLine.class).getView();
        settle(() -> texts(list).contains("清代铜钱三枚"));
        // The expected texts reuse the day read from the picker, so the booking must carry the
        // chosen date.
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("姓名：王明", "鉴定时间：" + day, "已支付，等待鉴定")));
    }

    @Test
    public void finishedAppraisalOpensItsResult() throws Exception {
        Activity check = fromMenu("1", R.id.mLayout_Check, CheckActivity.class);
        click(check.findViewById(R.id.set_text));
        CheckHistoryActivity history = opened(check, CheckHistoryActivity.class);
        // The platform tab: appraisals under the first kind (邮票), paid or done.
        View platform = fragment(history.getSupportFragmentManager(), CheckHistoryFragment_Platform.class).getView();
        // The platform tab's list shows seeded appraisals, so this settle waits only for the
        // server's data, not for anything this scenario created.
        settle(() -> texts(platform).contains("1980年猴票一枚，请鉴定真伪"));
        // tap finds the text and climbs to its first clickable parent, as a touch on the row's
        // button would.
        tap(platform, "查看结果");
        CheckDetailActivity detail = opened(history, CheckDetailActivity.class);
        settle(() -> texts(root(detail)).contains("鉴定结果：仿品，齿孔与刷色不符"));
        assertTrue(texts(root(detail)).contains("此枚为后期仿印，建议勿高价收购同类藏品"));
        // Robolectric's shadow records the resource id a drawable was loaded from, so the verdict
        // icon is compared to check_false.
        assertEquals(R.drawable.check_false, shadowOf(((ImageView) detail.findViewById(R.id.mImage)).getDrawable()).getCreatedFromResId()); // not genuine
    }

    /** The online list of the "my appraisals" tab. */
    private static RecyclerView myCheckList(CheckHistoryActivity history) {
        // The online list sits two fragment levels down: the my-check fragment in the activity,
        // then the online fragment in its child manager.
        Fragment mine = fragment(history.getSupportFragmentManager(), CheckSquareFragment_MyCheck.class);
        return fragment(mine.getChildFragmentManager(), CheckHistoryFragment_OnLine.class).getView().findViewById(R.id.mRecyclerView);
    }
}
