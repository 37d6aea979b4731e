/*
 * Robolectric tests of one forum article, run through the ForumScreens helpers. Each test signs in
 * as a uid, opens the forum tab and the article from its list, then taps and types into views and
 * waits for toasts or shown texts. The like, comment, reply and follow tests check the open screen
 * first. They then check a freshly built screen, so a change must outlast the screen that made it.
 */
package com.dratato.stampbusiness.forum;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.UserPersonalCentreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An article from the forum tab: read, like, comment, reply, follow its author (and their page), share. */
public class ArticleTest extends ForumScreens {

    @Test
    public void readLikeCommentAndReply() throws Exception {
        ArticleDetailsActivity a = article(forum("3"));
        assertEquals("集邮小铺", ((TextView) a.findViewById(R.id.mName)).getText().toString());
        // Counts are read first so later checks are relative: with 5 likes shown, the like tap
        // must leave 6, whatever the data starts with.
        int likes = number(a, R.id.mNum_Like), comments = number(a, R.id.mNum_Comment);
        click(byId(a, R.id.mLayout_Like));
        // The new count is read only after the success toast, so the screen has had its response.
        settle(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(likes + 1, number(a, R.id.mNum_Like));

        type(a, R.id.et_Content, "品相真好");
        click(a.findViewById(R.id.btn_Publish));
        settle(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        until(a, () -> shown(a, "品相真好"));

        // Replies stay hidden until the expand text is tapped, and the reply is tapped so that the
        // next comment goes to it.
        tap(a, "展开1条回复");
        until(a, () -> shown(a, "谢谢支持"));
        tap(a, "谢谢支持");
        type(a, R.id.et_Content, "同问");
        // The first comment left the same success toast, so without the reset the wait below would
        // pass at once.
        ShadowToast.reset();
        click(a.findViewById(R.id.btn_Publish));
        settle(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        until(a, () -> shown(a, "同问"));
        // The failure message lists every text on screen, to show what appeared in place of the
        // name label.
        assertTrue(texts(root(a)).toString(), shown(a, "集邮小铺："));

        ArticleDetailsActivity again = article(forum("3"));
        assertEquals(likes + 1, number(again, R.id.mNum_Like));
        // Two more comments count the comment and the reply; the reply thread now reads as two
        // replies.
        assertEquals(comments + 2, number(again, R.id.mNum_Comment));
        assertTrue(shown(again, "展开2条回复"));

        // The writer's circle messages name the commenter once.
        MainActivity writer = signedIn("2");
        click(writer.findViewById(R.id.ll_mine));
        until(writer, () -> shown(writer, "钱币老张 评论了你的文章：如何辨别猴票真伪"));
    }

    @Test
    public void followTheAuthorAndOpenTheirPage() throws Exception {
        ArticleDetailsActivity a = article(forum("1"));
        TextView focus = a.findViewById(R.id.mStatus_Focus);
        String before = focus.getText().toString();
        click(focus);
        until(a, () -> !before.equals(focus.getText().toString()));
        // Follow toggles, so the expected toast follows the starting label: "关注" expects "关注成功",
        // and any other label expects "取消关注成功".
        assertEquals(before.equals("关注") ? "关注成功" : "取消关注成功", ShadowToast.getTextOfLatestToast());

        click(byId(a, R.id.mImage));
        UserPersonalCentreActivity u = opened(a, UserPersonalCentreActivity.class);
        until(u, () -> shown(u, "专营邮票钱币") && shown(u, "如何辨别猴票真伪"));
        TextView follow = u.findViewById(R.id.mStatus_Focus);
        // The author's page must open with the same follow state as the article.
        assertEquals(focus.getText().toString(), follow.getText().toString());
        // A "关注" label means not yet followed, so the fan count should rise by one; otherwise it
        // falls by one, and 10 fans become 9.
        int fans = number(u, R.id.mNum_Fans), change = follow.getText().toString().equals("关注") ? 1 : -1;
        click(follow);
        // The article screen is not touched by this tap, so its label still holds the old state to
        // compare against.
        until(u, () -> !focus.getText().toString().equals(follow.getText().toString()));
        // Rebuilt from the same intent so that the fan count and label come from a reload.
        UserPersonalCentreActivity again = Robolectric.buildActivity(UserPersonalCentreActivity.class, u.getIntent()).setup().get();
        until(again, () -> ((TextView) byId(again, R.id.mNum_Fans)).getText().toString().equals(String.valueOf(fans + change))
                && shown(again, follow.getText().toString()));
    }

    @Test
    public void shareReachesTheShareService() throws Exception {
        // A package is registered with the shadow package manager before the share tap. The test
        // then expects the failure toast from the first item of the share dialog.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        ArticleDetailsActivity a = article(forum("1"));
        click(a.findViewById(R.id.btn_Share));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        settle(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        ArticleDetailsActivity a = article(forum("1"));
        click(a.findViewById(R.id.btn_Publish));
        // Checked straight after the tap with no wait, so the empty input is refused before any
        // request.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
    }
}
