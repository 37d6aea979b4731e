/*
 * Tests of the forum tab's list filters, article publishing and the signed-in user's posts,
 * through the ForumScreens helpers. Publishing starts from publishScreen. pauseBetweenTaps comes
 * before each guarded tap that follows other taps closely, because a tap within half a second is
 * ignored.
 */
package com.dratato.stampbusiness.forum;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity_Treasure;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyDynamicsActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;
import com.dratato.stampbusiness.mvp.view.activity.PublishDynamicsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The forum tab: its categories and search, publishing an article, and my posts. */
public class ForumTest extends ForumScreens {

    @Test
    public void categoryAndKeywordFilterTheList() throws Exception {
        MainActivity main = forum("1");
        tap(main, "钱币");
        until(main, () -> shown(main, "我的纪念币收藏"));
        // The search box is outside the list, so byId finds it.
        EditText search = (EditText) byId(main, R.id.et_Search);
        search.setText("猴票");
        // The search runs on the editor's search action, fired here after the text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The category choice still holds during the keyword search, so the list must empty,
        // showing the no-data text and none of the category's rows.
        until(main, () -> shown(main, "暂无数据") && !shown(main, "我的纪念币收藏"));
    }

    static PublishDynamicsActivity publishScreen() throws Exception {
        MainActivity main = forum("1");
        // The tab tap inside forum() was just made, and without the pause the publish button's tap
        // could be dropped.
        pauseBetweenTaps();
        click(main.findViewById(R.id.btn_PublishDynamics));
        PublishDynamicsActivity p = opened(main, PublishDynamicsActivity.class);
        // The category choices are loaded before the screen is returned, so callers can type and
        // publish at once.
        until(p, () -> shown(p, "邮票") && shown(p, "钱币"));
        return p;
    }

    @Test
    public void publishAnArticle() throws Exception {
        PublishDynamicsActivity p = publishScreen();
        type(p, R.id.et_Title, "新收的纪念张");
        type(p, R.id.et_Content, "成色很好");
        pauseBetweenTaps();
        click(p.findViewById(R.id.btn_Publish));
        // The screen finishes on success, and only then is its toast read.
        settle(p::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A new forum tab must list the title, so the article was stored and not just shown.
        assertTrue(shown(forum("1"), "新收的纪念张"));
    }

    @Test
    public void anArticleNeedsATitle() throws Exception {
        PublishDynamicsActivity p = publishScreen();
        type(p, R.id.et_Content, "只有内容");
        pauseBetweenTaps();
        click(p.findViewById(R.id.btn_Publish));
        // Checked right after the tap: a missing title is refused locally.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPostsListTheQuestionsIAsked() throws Exception {
        MainActivity main = forum("3");
        // The avatar opens the personal centre, and its my-posts entry lists this user's posts.
        click(byId(main, R.id.mImage));
        PersonalCenterActivity centre = opened(main, PersonalCenterActivity.class);
        click(centre.findViewById(R.id.my_dynamics_layout));
        MyDynamicsActivity mine = opened(centre, MyDynamicsActivity.class);
        until(mine, () -> shown(mine, "这枚纸币值多少钱？"));
        tapRow(mine, "这枚纸币值多少钱？");
        // A question row opens the treasure detail screen, not the plain article screen.
        ArticleDetailsActivity_Treasure t = opened(mine, ArticleDetailsActivity_Treasure.class);
        until(t, () -> shown(t, "家里翻出来的旧纸币，求估价"));
    }
}
