/*
 * Exercises the personal-centre pages reached from the home menu. The profile scenario uses a
 * fresh user and edits the nickname, introduction and avatar through screens whose results are
 * handed back by hand with the edit helper or receiveResult. It then saves and reads the values
 * from a rebuilt centre and from the stored config. The feedback scenario checks the empty-text
 * toast, then adds a photo through PhotoPickerActivity and sends. The about scenario fetches the
 * URL the WebView was given and checks that the home page's about entry loads the same URL.
 */
package com.dratato.stampbusiness.centre;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.view.activity.EditNickNameActivity;
import com.dratato.stampbusiness.mvp.view.activity.FeedBackActivity;
import com.dratato.stampbusiness.mvp.view.activity.HammerSetActivity;
import com.dratato.stampbusiness.mvp.view.activity.IntroductionActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalInformationActivity;
import com.dratato.stampbusiness.mvp.view.activity.UnderstandUsActivity;
import com.dratato.stampbusiness.mvp.view.activity.WebViewActivity;
import com.dratato.stampbusiness.mycutavatar.CutPictureAty;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveria.myphotowall.activity.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre, editing the profile (nickname, introduction, a cut avatar), feedback, the about pages. */
public class ProfileTest extends CentreTest {

    @Test
    public void editedProfileIsSavedAndShownInThePersonalCentre() throws Exception {
        String uid = newUser("13900000701", "pw0701");  // a user of its own: other tests read the seeded users' names
        PersonalCenterActivity centre = (PersonalCenterActivity) fromMenu(uid, R.id.mLayout_PersonalCenter, PersonalCenterActivity.class);
        // The fresh user's nickname must show before the edit entry is tapped, so the centre has
        // loaded this account.
        settle(() -> texts(root(centre)).contains("用户0701"));
        click(centre.findViewById(R.id.editing_information_text));
        PersonalInformationActivity info = opened(centre, PersonalInformationActivity.class);

        // An empty nickname is handed back first, so the save below must be refused.
        edit(info, R.id.nick_name_layout, EditNickNameActivity.class, R.id.nick_edit, "");
        click(info.findViewById(R.id.commonui_actionbar_right_container));
        // The save goes through a settle, so the refusal toast is waited for rather than read at
        // once.
        settle(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        edit(info, R.id.nick_name_layout, EditNickNameActivity.class, R.id.nick_edit, "老张收藏");
        edit(info, R.id.self_introduction_layout, IntroductionActivity.class, R.id.introduction_edit, "专收古钱币");

        // Avatar: picked from the album, cut square, uploaded.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The avatar view is taken before the flow, so the final wait reads the same view the
        // upload updates.
        SimpleDraweeView avatar = info.findViewById(R.id.personal_user_inco);
        click(info.findViewById(R.id.head_portrait_layout));
        tapInDialog("手机相册");
        Intent album = shadowOf(info).getNextStartedActivity();
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo("me.png")))));
        // After the album result, the profile starts the cutting screen rather than uploading
        // straight away.
        CutPictureAty cut = opened(info, CutPictureAty.class);
        // Confirming in the cut screen sets its result and intent, which the next line forwards.
        click(cut.findViewById(R.id.commonui_actionbar_right_container));
        // Robolectric does not pass a finished activity's result to its starter, so the cut's code
        // and intent are handed to info by hand.
        shadowOf(info).receiveResult(cut.getIntent(), shadowOf(cut).getResultCode(), shadowOf(cut).getResultIntent());
        later(); // the upload starts after a short delay
        settle(() -> String.valueOf(avatar.getController()).contains("/uploads/")); // the server's copy is shown

        click(info.findViewById(R.id.commonui_actionbar_right_container));
        // Saving sends nickname, introduction and avatar together; the success toast marks the end
        // of that request.
        settle(() -> "信息修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new centre is built, so the nickname shown comes from the data after saving.
        PersonalCenterActivity again = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        settle(() -> texts(root(again)).contains("老张收藏"));
        // The introduction is read back from the stored config, since the centre screen's text is
        // not checked for it.
        assertEquals("专收古钱币", AppConfigManager.getInitedAppConfig().getBrief());
        // The message argument prints the stored avatar URL if it lacks the server's upload path.
        assertTrue(AppConfigManager.getInitedAppConfig().getHeadPortrait(), AppConfigManager.getInitedAppConfig().getHeadPortrait().contains("/uploads/"));
    }

    @Test
    public void feedbackNeedsTextAndIsSentWithItsPhoto() throws Exception {
        // uid "3" is a seeded user; no profile data is changed here.
        PersonalCenterActivity centre = (PersonalCenterActivity) fromMenu("3", R.id.mLayout_PersonalCenter, PersonalCenterActivity.class);
        click(centre.findViewById(R.id.set_layout));
        HammerSetActivity settings = opened(centre, HammerSetActivity.class);
        click(settings.findViewById(R.id.mLayout_Feedback));
        FeedBackActivity feedback = opened(settings, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_Phone)).setText("13800000003");
        click(feedback.findViewById(R.id.commonui_actionbar_right_container));
        // Sending with a phone number but no text is refused with this toast.
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());

        shadowOf(feedback.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Row 0 of the feedback photo list brings up the photo source dialog.
        click(row(feedback.findViewById(R.id.mRecyclerView), 0));
        tapInDialog("手机相册");
        Intent picker = shadowOf(feedback).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo("screen.png"));
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS, picked));
        // One picked photo brings the list to two items.
        settle(() -> ((RecyclerView) feedback.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 2);
        ((EditText) feedback.findViewById(R.id.et_Content)).setText("希望增加邮票目录查询");
        click(feedback.findViewById(R.id.commonui_actionbar_right_container));
        settle(() -> "提交意见反馈成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutPagesShowTheServersPage() throws Exception {
        PersonalCenterActivity centre = (PersonalCenterActivity) fromMenu("3", R.id.mLayout_PersonalCenter, PersonalCenterActivity.class);
        click(centre.findViewById(R.id.set_layout));
        HammerSetActivity settings = opened(centre, HammerSetActivity.class);
        click(settings.findViewById(R.id.mLayout_AboutUs));
        WebViewActivity web = opened(settings, WebViewActivity.class);
        assertTrue(texts(root(web)).contains("关于我们"));
        // Robolectric's WebView only records the URL it is asked to load, so that URL is read from
        // its shadow.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page is fetched directly; the \A delimiter matches only at the start of input, so
        // next returns the whole page.
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(url, page.next().contains("一锤定音：邮票、钱币等收藏品的交易平台。"));
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The forum tab is opened first, then the about entry inside it.
        click(main.findViewById(R.id.ll_forum));
        click(main.findViewById(R.id.understand_us_layout));
        UnderstandUsActivity about = opened(main, UnderstandUsActivity.class);
        // Both about screens must load exactly the same URL.
        assertEquals(url, shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** Opens an editing screen from the profile, types the value and hands it back as its result. */
    private static void edit(PersonalInformationActivity info, int entry, Class<? extends Activity> screen, int field, String value) throws Exception {
        // Tapping the profile entry starts the editing screen that opened picks up.
        click(info.findViewById(entry));
        Activity editor = opened(info, screen);
        ((EditText) editor.findViewById(field)).setText(value);
        click(editor.findViewById(R.id.confirm_text));
        // Robolectric does not route the editor's result back, so its code and intent are passed
        // to info as a real return would.
        shadowOf(info).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }
}
