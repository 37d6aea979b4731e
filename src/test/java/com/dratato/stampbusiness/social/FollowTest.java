/*
 * Exercises the social lists opened from the personal centre: fans and follows, favourites and
 * footprints. Each test signs in through personalCentre and opens screens with tapOpen. Earlier
 * screens stay alive, so a later step can tap back on one of them, as the fans screen is used
 * again after the follows list. The favourites tests go through the manage mode of the products
 * page: first deleting checked products, then tapping delete with nothing checked.
 */
package com.dratato.stampbusiness.social;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.model.HomepageProductModel;
import com.dratato.stampbusiness.mvp.view.activity.CommodityDetailsActivity;
import com.dratato.stampbusiness.mvp.view.activity.FansActivity;
import com.dratato.stampbusiness.mvp.view.activity.HasFollowActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyCollectionActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyFootPrintActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Follows, fans, favourites and footprints, from the personal centre. */
public class FollowTest extends SocialTest {

    @Test
    public void followingAFanBackListsThemAmongFollows() throws Exception {
        PersonalCenterActivity centre = personalCentre("1");
        FansActivity fans = tapOpen(centre, R.id.fans_layout, FansActivity.class);
        waitFor(fans, "钱币老张");
        // Tapping 关注 in that fan's row follows them back.
        tapInRow(root(fans), "钱币老张", "关注");
        settle(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        HasFollowActivity follows = tapOpen(centre, R.id.follow_layout, HasFollowActivity.class);
        // The follows list then holds the new follow alongside the seeded 集邮小铺.
        waitFor(follows, "钱币老张");
        assertTrue(texts(root(follows)).containsAll(Arrays.asList("集邮小铺", "钱币老张")));

        tapInRow(root(fans), "钱币老张", "取消关注");                 // and back, as the seed has it
        settle(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favouriteAndFootprintOfAViewedProduct() throws Exception {
        PersonalCenterActivity centre = personalCentre("3");
        RecyclerView picks = centre.findViewById(R.id.mRecyclerView);
        // Waits until the centre's product list has data, then reads the first product's title
        // from the adapter instead of fixing one.
        settle(() -> ((BaseQuickAdapter<?, ?>) picks.getAdapter()).getData().size() > 0);
        String title = ((HomepageProductModel) ((BaseQuickAdapter<?, ?>) picks.getAdapter()).getData().get(0)).getTitle();
        tapRow(picks, 0);
        CommodityDetailsActivity product = open(centre, CommodityDetailsActivity.class);
        waitFor(product, title);
        // The yellow collection icon marks the product a favourite.
        tap(product, R.id.collection_yellow_inco);
        settle(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The footprint icon opens footprints, which list the product just viewed.
        MyFootPrintActivity footprints = tapOpen(product, R.id.footprint_inco, MyFootPrintActivity.class);
        waitFor(footprints, title);

        MyCollectionActivity favourites = tapOpen(centre, R.id.my_collection_layout, MyCollectionActivity.class);
        // Page 0 of favourites is the products page; its all-check and delete buttons are found in
        // that page's view.
        View products = page(favourites, 0);
        settle(() -> texts(products).contains(title));
        afterDebounce();
        tap(favourites, R.id.commonui_actionbar_right_container);   // 管理
        // Checks all, then deletes; a new favourites screen then shows no data and not the title.
        tap(products.findViewById(R.id.btn_AllCheck));
        tap(products.findViewById(R.id.btn_Delete));
        settle(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        MyCollectionActivity again = tapOpen(centre, R.id.my_collection_layout, MyCollectionActivity.class);
        settle(() -> texts(page(again, 0)).contains("暂无数据"));
        assertFalse(texts(page(again, 0)).contains(title));
    }

    @Test
    public void deletingWithNothingChosenIsRefused() throws Exception {
        MyCollectionActivity favourites = tapOpen(personalCentre("1"), R.id.my_collection_layout, MyCollectionActivity.class);
        View products = page(favourites, 0);
        afterDebounce();
        // In manage mode, delete with no product checked is refused with a toast.
        tap(favourites, R.id.commonui_actionbar_right_container);
        tap(products.findViewById(R.id.btn_Delete));
        assertEquals("请选择需要删除的商品", ShadowToast.getTextOfLatestToast());
    }
}
