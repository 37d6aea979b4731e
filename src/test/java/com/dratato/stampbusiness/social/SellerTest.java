/*
 * Drives the seller screens end to end through the SocialTest helpers. Each test signs in with
 * personalCentre, reaches the shop centre, then taps through the screens, building every started
 * activity by hand from the intent its caller started. Screens started for a result, the detail
 * editor and the photo picker, are built from getNextStartedActivityForResult, because Robolectric
 * only records a started activity and never runs it. Their result code and intent go back to the
 * caller through receiveResult. settle waits until a condition holds, and afterDebounce comes
 * before any tap that the app's double-tap guard could otherwise swallow.
 */
package com.dratato.stampbusiness.social;

import android.content.Intent;
import android.widget.EditText;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.AuctionCollectionActivity;
import com.dratato.stampbusiness.mvp.view.activity.MyOrderActivity_Seller;
import com.dratato.stampbusiness.mvp.view.activity.OrderDetailActivity_Auction;
import com.dratato.stampbusiness.mvp.view.activity.OrderDetailActivity_Seller_Auction;
import com.dratato.stampbusiness.mvp.view.activity.OrderDetailActivity_Seller_Collection;
import com.dratato.stampbusiness.mvp.view.activity.ProductDetailEditActivity;
import com.dratato.stampbusiness.mvp.view.activity.ProductManageActivity;
import com.dratato.stampbusiness.mvp.view.activity.PublishProductActivity;
import com.dratato.stampbusiness.mvp.view.activity.ShopCenterActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seller centre: publishing a product with its pictures, managing it, and the shop's orders (seeded: user 3 bought from shop 2). */
public class SellerTest extends SocialTest {

    /**
     * Signs in as user 2 and opens the shop centre from the personal centre. It waits for 集邮小铺 to
     * show so that the shop's entries are loaded before a caller taps them.
     */
    static ShopCenterActivity shop() throws Exception {
        ShopCenterActivity shop = tapOpen(personalCentre("2"), R.id.merchant_layout, ShopCenterActivity.class);
        waitFor(shop, "集邮小铺");
        return shop;
    }

    @Test
    public void publishedProductIsListedThenTakenOffTheShelf() throws Exception {
        // gallery has to run before any picker opens, because PhotoPickerActivity lists the
        // MediaStore rows it registers; without it the picker would have no picture to mark.
        gallery();
        ShopCenterActivity shop = shop();
        PublishProductActivity publish = tapOpen(shop, R.id.mLayout_PublishGoods, PublishProductActivity.class);
        ((EditText) publish.findViewById(R.id.et_Title)).setText("庚申猴票四方连");
        ((EditText) publish.findViewById(R.id.et_Price)).setText("5200");
        ((EditText) publish.findViewById(R.id.et_EnsureMoney)).setText("500");
        // Each afterDebounce lets the 500 ms fast-click guard lapse. A tap inside that window
        // would be dropped, and the dialog or screen that the next step waits for would never
        // appear.
        afterDebounce();
        tap(publish, R.id.mLayout_Year);
        // Accepts the year dialog as it opens, so a year is set and the form's year check passes.
        tapDialogText("确认");
        afterDebounce();
        tap(publish, R.id.mLayout_Kind);
        // The kind dialog's choices show up only after a wait, so the test polls for 邮票 before
        // tapping it.
        settle(() -> find(dialogRoot(), "邮票") != null);
        tapDialogText("邮票");

        afterDebounce();
        tap(publish, R.id.btn_EditDetail);
        // The editor was started for a result and Robolectric did not run it. The test builds it
        // from that intent here and later feeds its result back with receiveResult.
        Intent toEdit = shadowOf(publish).getNextStartedActivityForResult().intent;
        ProductDetailEditActivity edit = Robolectric.buildActivity(ProductDetailEditActivity.class, toEdit).setup().get();
        ((EditText) edit.findViewById(R.id.et_Content)).setText("四方连原胶全品");
        RecyclerView detailPics = edit.findViewById(R.id.mRecyclerView);
        // Row 0 of the detail picture list opens the dialog offering 手机相册. That choice starts the
        // photo picker, which pickPhoto completes.
        tapRow(detailPics, 0);
        tapDialogText("手机相册");
        pickPhoto(edit);
        // Two items is the count the list holds once the picked photo is in. Waiting on it keeps
        // the save below from running before the pick lands.
        settle(() -> detailPics.getAdapter().getItemCount() == 2);
        afterDebounce();
        tap(edit, R.id.commonui_actionbar_right_container);
        settle(edit::isFinishing);
        // Delivers the editor's result to the publish screen as onActivityResult would, so the
        // form holds its detail before it is published.
        shadowOf(publish).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        RecyclerView pics = publish.findViewById(R.id.mRecyclerView);
        tapRow(pics, 0);
        tapDialogText("手机相册");
        pickPhoto(publish);
        settle(() -> {
            List<?> shown = ((BaseQuickAdapter<?, ?>) pics.getAdapter()).getData();
            return !shown.isEmpty() && !shown.get(0).toString().startsWith("drawable://");
        });
        afterDebounce();
        tap(publish, R.id.commonui_actionbar_right_container);
        settle(publish::isFinishing);
        assertEquals("发布商品成功", ShadowToast.getTextOfLatestToast());

        ProductManageActivity manage = tapOpen(shop, R.id.mLayout_GoodsManage, ProductManageActivity.class);
        // Page 0 of the manage screen is the on-sale tab, and the new product must be listed there
        // before it can be taken off.
        View onSale = page(manage, 0);
        settle(() -> texts(onSale).contains("庚申猴票四方连"));
        // Finds 下架 by climbing from the title's view to the nearest parent that holds the button,
        // so another product's button is never tapped.
        tapInRow(onSale, "庚申猴票四方连", "下架");
        settle(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second manage screen is opened so its tabs load their lists again; its page 1 must
        // then list the product that was taken off.
        ProductManageActivity again = tapOpen(shop, R.id.mLayout_GoodsManage, ProductManageActivity.class);
        View off = page(again, 1);
        settle(() -> texts(off).contains("庚申猴票四方连"));
    }

    @Test
    public void productWithoutTitleIsRefused() throws Exception {
        // Saves an empty form first. The title check comes before the year check, so each toast
        // shows which rule refused the form.
        PublishProductActivity publish = tapOpen(shop(), R.id.mLayout_PublishGoods, PublishProductActivity.class);
        afterDebounce();
        tap(publish, R.id.commonui_actionbar_right_container);
        assertEquals("请输入产品标题名称", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_Title)).setText("庚申猴票");
        afterDebounce();
        // Once a title is set, the next refusal is the missing year, which shows that the checks
        // run in this order.
        tap(publish, R.id.commonui_actionbar_right_container);
        assertEquals("请选择年代", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sellerSeesTheBuyersAddressOnAnOrderToShip() throws Exception {
        MyOrderActivity_Seller orders = tapOpen(shop(), R.id.substitute_shipment_layout, MyOrderActivity_Seller.class);
        // Page 2 of the seller's orders is the tab where the seeded collection order is waiting to
        // ship.
        View toShip = page(orders, 2);
        settle(() -> texts(toShip).contains("生肖邮票全套"));
        tapRow(toShip.findViewById(R.id.mRecyclerView), 0);
        OrderDetailActivity_Seller_Collection detail = open(orders, OrderDetailActivity_Seller_Collection.class);
        waitFor(detail, "张伟");
        // The detail must show the status, the buyer's address exactly as stored (including its
        // two spaces) and the buyer's note.
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("待发货", "广东省广州市天河区  体育西路8号", "请用硬卡保护")));
    }

    @Test
    public void sellerShipsTheLotAndTheBuyerSeesIt() throws Exception {
        ShopCenterActivity shop = shop();
        tap(shop, R.id.auction_order_layout);
        MyOrderActivity_Seller orders = tapOpen(shop, R.id.substitute_shipment_layout, MyOrderActivity_Seller.class);
        View toShip = page(orders, 1);
        settle(() -> texts(toShip).contains("1992年猴年生肖首日封"));
        tapRow(toShip.findViewById(R.id.mRecyclerView), 0);
        OrderDetailActivity_Seller_Auction detail = open(orders, OrderDetailActivity_Seller_Auction.class);
        waitFor(detail, "确认发货");
        // btn_Button carries the 确认发货 label waited for above. After it is tapped, the status on
        // the same screen must turn to 待收货.
        tap(detail, R.id.btn_Button);
        waitFor(detail, "待收货");
        assertEquals("确认发货成功", ShadowToast.getTextOfLatestToast());

        // Signs in as buyer 3 and opens the auction collection. Page 1 there holds the shipped
        // lot, whose detail must now offer 确认收货.
        AuctionCollectionActivity mine = tapOpen(personalCentre("3"), R.id.auction_collection_layout, AuctionCollectionActivity.class);
        waitFor(mine, "1992年猴年生肖首日封");
        tapRow(page(mine, 1).findViewById(R.id.mRecyclerView), 0);
        OrderDetailActivity_Auction lot = open(mine, OrderDetailActivity_Auction.class);
        waitFor(lot, "确认收货");
    }
}
