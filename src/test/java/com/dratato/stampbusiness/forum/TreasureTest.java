/*
 * Tests of the question-and-answer flow reached from the home screen's 寻宝引路 entry. questions()
 * opens the list for a uid. The tests then drive the detail, reply, publish and my-questions
 * screens. Robolectric does not return a finished screen's result to the screen that started it,
 * so back() hands it over before the starting screen is checked.
 */
package com.dratato.stampbusiness.forum;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.ArticleDetailsActivity_Treasure;
import com.dratato.stampbusiness.mvp.view.activity.MyTreasureInspirationActivity;
import com.dratato.stampbusiness.mvp.view.activity.PublishTreasureInspirationActivity;
import com.dratato.stampbusiness.mvp.view.activity.ReplyActivity;
import com.dratato.stampbusiness.mvp.view.activity.TreasureInspirationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** 寻宝引路 questions and answers: ask, answer, reply to an answer, its thread, mine, delete. */
public class TreasureTest extends ForumScreens {

    static TreasureInspirationActivity questions(String uid) throws Exception {
        com.dratato.stampbusiness.mvp.view.activity.MainActivity main = signedIn(uid);
        click(byId(main, R.id.mImage));
        tap(main, "寻宝引路");
        TreasureInspirationActivity list = opened(main, TreasureInspirationActivity.class);
        until(list, () -> shown(list, "这枚纸币值多少钱？"));
        return list;
    }

    /** Hands the finished screen's result back to the one that started it. */
    static void back(Activity from, Activity to) {
        // The result code and result intent are the ones the finished screen set before finishing.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void answerReplyToAnAnswerAndReadItsThread() throws Exception {
        TreasureInspirationActivity list = questions("1");
        tapRow(list, "这枚纸币值多少钱？");
        ArticleDetailsActivity_Treasure d = opened(list, ArticleDetailsActivity_Treasure.class);
        // The detail loads the post through its id; the answer text shows the answers loaded too.
        until(d, () -> shown(d, "家里翻出来的旧纸币，求估价") && shown(d, "品相不错，大约200元"));  // the post (its id) and its answers
        assertEquals(1, ((ViewGroup) row(d, "品相不错，大约200元").findViewById(R.id.layout_nine_grid)).getChildCount()); // the answer's photo
        type(d, R.id.et_Content, "看编号是三版");
        click(d.findViewById(R.id.btn_Publish));
        settle(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        until(d, () -> shown(d, "看编号是三版"));

        // The reply button is looked up inside the answer's row, because rows reuse ids and byId
        // skips lists.
        click(row(d, "品相不错，大约200元").findViewById(R.id.mReply));
        ReplyActivity r = opened(d, ReplyActivity.class);
        type(r, R.id.et_Content, "同意楼上");
        // The action bar's right side sends the reply, and the screen finishes on success.
        click(r.findViewById(R.id.commonui_actionbar_right_container));
        until(r, r::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        back(r, d);
        // The answer row shows its reply count only once the result has been handed back.
        until(d, () -> shown(d, "共1条回复>"));

        tap(d, "共1条回复>");
        Dialog thread = ShadowDialog.getLatestDialog();
        // The thread opens in a dialog whose window is separate from the activity's, so its texts
        // are searched from the dialog's decor view.
        View t = thread.getWindow().getDecorView();
        settle(() -> texts(t).contains("同意楼上"));
        ((TextView) t.findViewById(R.id.et_Content)).setText("谢谢");
        click(t.findViewById(R.id.btn_Publish));
        // A sent reply must appear in the thread and the input box must be cleared.
        settle(() -> texts(t).contains("谢谢") && ((TextView) t.findViewById(R.id.et_Content)).length() == 0);
    }

    @Test
    public void askFindItUnderMineAndDeleteIt() throws Exception {
        TreasureInspirationActivity list = questions("2");
        click(byId(list, R.id.btn_Publish));
        PublishTreasureInspirationActivity p = opened(list, PublishTreasureInspirationActivity.class);
        type(p, R.id.et_Title, "这枚金币是真的吗？");
        type(p, R.id.et_Content, "背面有划痕");
        pauseBetweenTaps();
        // As on the article publish screen, the send is the action bar's right side, preceded by a
        // pause so the guarded tap counts.
        click(p.findViewById(R.id.commonui_actionbar_right_container));
        until(p, p::isFinishing);
        assertEquals("发布成功，可在我的寻宝中查看", ShadowToast.getTextOfLatestToast());
        back(p, list);
        // The list shows the new question only after the publish result is handed back.
        until(list, () -> shown(list, "这枚金币是真的吗？"));

        click(byId(list, R.id.btn_MyTreasure));
        MyTreasureInspirationActivity mine = opened(list, MyTreasureInspirationActivity.class);
        // My-questions is also expected to show the answer text, beside the new question.
        until(mine, () -> shown(mine, "这枚金币是真的吗？") && shown(mine, "品相不错，大约200元"));
        tapRow(mine, "这枚金币是真的吗？");
        ArticleDetailsActivity_Treasure d = opened(mine, ArticleDetailsActivity_Treasure.class);
        until(d, () -> shown(d, "背面有划痕") && shown(d, "删除"));
        tap(d, "删除");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_Confirm));
        // Deleting asks for confirmation in a dialog, then the detail screen finishes.
        until(d, d::isFinishing);
        assertEquals("删除帖子成功", ShadowToast.getTextOfLatestToast());
        back(d, mine);
        until(mine, () -> !shown(mine, "这枚金币是真的吗？"));
        TreasureInspirationActivity again = questions("2");
        // A new list must not show the deleted question, so it was removed on the server.
        assertFalse(shown(again, "这枚金币是真的吗？"));
    }

    @Test
    public void aQuestionNeedsATitle() throws Exception {
        TreasureInspirationActivity list = questions("1");
        click(byId(list, R.id.btn_Publish));
        PublishTreasureInspirationActivity p = opened(list, PublishTreasureInspirationActivity.class);
        type(p, R.id.et_Content, "没有标题");
        pauseBetweenTaps();
        click(p.findViewById(R.id.commonui_actionbar_right_container));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
    }
}
