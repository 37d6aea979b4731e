/*
 * Tests of a guess from the forum's guess tab. guess() opens it from a fresh signed-in launcher,
 * so each call reloads it from the server.
 */
package com.dratato.stampbusiness.forum;

import android.webkit.WebView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity_Guess;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forum's 竞猜 page and a guess (read its page and comments, comment). */
public class GuessTest extends ForumScreens {

    static ArticleDetailsActivity_Guess guess() throws Exception {
        MainActivity main = forum("1");
        tap(main, "竞猜");
        until(main, () -> shown(main, "猜猜这枚邮票的年份"));
        tapRow(main, "猜猜这枚邮票的年份");
        ArticleDetailsActivity_Guess g = opened(main, ArticleDetailsActivity_Guess.class);
        until(g, () -> shown(g, "1980年"));
        return g;
    }

    @Test
    public void readAndComment() throws Exception {
        ArticleDetailsActivity_Guess g = guess();
        assertTrue(shown(g, "猜猜这枚邮票的年份"));
        // The page must come from the local test server on any port, at the guess's own path.
        String page = shadowOf((WebView) g.findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith("http://127.0.0.1:") && page.endsWith("/page/guess1"));

        type(g, R.id.et_Content, "1980年，庚申猴");
        click(g.findViewById(R.id.btn_Publish));
        settle(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The commenter's name must be shown beside the new comment.
        until(g, () -> shown(g, "1980年，庚申猴") && shown(g, "藏友小王"));
        // A fresh guess screen shows the comment, so it was stored.
        assertTrue(shown(guess(), "1980年，庚申猴"));
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        ArticleDetailsActivity_Guess g = guess();
        click(g.findViewById(R.id.btn_Publish));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
    }
}
