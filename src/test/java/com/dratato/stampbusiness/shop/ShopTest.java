/*
 * Walks the shop tab of the home screen. A kind opens its product list, and a product opens its
 * details with comments and sales records. The all-kinds screen shows each kind's children, and
 * search opens a product list. Every test starts from shopTab, which signs in and waits for the
 * hot list, and each new screen is taken with opened from the one that launched it.
 */
package com.dratato.stampbusiness.shop;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.AllKindActivity;
import com.dratato.stampbusiness.mvp.view.activity.CommentListsActivity;
import com.dratato.stampbusiness.mvp.view.activity.CommodityDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.ProductListActivity;
import com.dratato.stampbusiness.mvp.view.activity.RecordListsActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

/** The shop tab, its kinds and lists, a product's details, comments and sales records. */
public class ShopTest extends ShopBase {

    @Test
    public void kindListsItsGoodsAndDetailShowsCommentsAndRecords() throws Exception {
        MainActivity main = shopTab("1");
        tapRow(main, R.id.mRecyclerView_Kind, 0);   // 邮票
        ProductListActivity list = opened(main, ProductListActivity.class);
        // The stamps kind lists the two seeded stamps but not the coin, which the next test finds
        // under coins.
        settle(() -> shown(list, "生肖邮票全套") && shown(list, "1980年庚申猴票"));
        assertFalse(shown(list, "建国纪念币"));

        // The second row of the list opens its details, showing price, seller, a comment and a
        // buyer record.
        tapRow(list, R.id.mRecyclerView, 1);
        CommodityDetailsActivity detail = opened(list, CommodityDetailsActivity.class);
        settle(() -> shown(detail, "¥360.00") && shown(detail, "集邮小铺") && shown(detail, "品相很好，包装仔细") && shown(detail, "钱币老张"));

        // All comments lists the seeded comment.
        detail.findViewById(R.id.all_comments_text).performClick();
        CommentListsActivity comments = opened(detail, CommentListsActivity.class);
        settle(() -> shown(comments, "品相很好，包装仔细"));
        comments.findViewById(R.id.mRadioButton_HavePic).performClick();   // the comment has no photos
        settle(() -> shown(comments, "暂无数据"));
        // The details screen still exists under the comments screen, so its records link can be
        // tapped directly.
        detail.findViewById(R.id.all_record).performClick();
        RecordListsActivity records = opened(detail, RecordListsActivity.class);
        settle(() -> shown(records, "钱币老张") && shown(records, "购买：x1"));
    }

    @Test
    public void allKindsShowsTheChildrenOfThePickedKind() throws Exception {
        MainActivity main = shopTab("1");
        tapRow(main, R.id.mRecyclerView_Kind, 3);   // 全部分类
        AllKindActivity kinds = opened(main, AllKindActivity.class);
        // The left column starts on its first kind, so the right column shows stamp children.
        settle(() -> shown(kinds, "纪念邮票") && shown(kinds, "生肖邮票"));
        tapRow(kinds, R.id.mRecyclerView_Left, 1);  // 钱币
        settle(() -> shown(kinds, "纪念币") && !shown(kinds, "纪念邮票"));
        // The first child of coins opens a list with the coin and without the monkey stamp.
        tapRow(kinds, R.id.mRecyclerView_Right, 0);
        ProductListActivity list = opened(kinds, ProductListActivity.class);
        settle(() -> shown(list, "建国纪念币"));
        assertFalse(shown(list, "1980年庚申猴票"));
    }

    @Test
    public void searchWithNoMatchShowsNoData() throws Exception {
        MainActivity main = shopTab("1");
        EditText search = main.findViewById(R.id.et_Search);
        search.setText("猴票");
        // The search action on the field starts a product list for the typed words.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ProductListActivity found = opened(main, ProductListActivity.class);
        settle(() -> shown(found, "1980年庚申猴票"));
        // A second search starts a new list screen, which shows no data for words that match
        // nothing.
        search.setText("不存在的藏品");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ProductListActivity none = opened(main, ProductListActivity.class);
        settle(() -> shown(none, "暂无数据"));
    }
}
