/*
 * Drives the verification screens end to end under Robolectric. Each scenario signs in through the
 * home menu, fills AuthenticationActivity's fields and feeds it album photos as shadowed activity
 * results. It then submits and reads the status screen that the submit starts. The first scenario
 * rebuilds the personal centre once the stored config reports is_authen as 1, then reuses the same
 * form through the merchant entry, adding a shop name, a licence photo, a region and an address.
 * The second checks the empty-ID toast, a refused review and the reset back to the form.
 */
package com.dratato.stampbusiness.centre;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.view.activity.AuthenticationActivity;
import com.dratato.stampbusiness.mvp.view.activity.AuthenticationStatueActivity;
import com.dratato.stampbusiness.mvp.view.activity.PersonalCenterActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name verification with ID card photos, then opening a shop with a licence and a region. */
public class AuthenticationTest extends CentreTest {

    @Test
    public void verifiedUserOpensAShop() throws Exception {
        String uid = newUser("13900000702", "pw0702");  // a user of its own: a shop owner moves to the other page of the referrer's team
        // fromMenu returns a plain Activity, so the cast is needed to keep the concrete type for
        // the later opened calls.
        PersonalCenterActivity centre = (PersonalCenterActivity) fromMenu(uid, R.id.mLayout_PersonalCenter, PersonalCenterActivity.class);
        // Waiting for the UUID line, built from "UUID:YC" and this uid, makes sure the centre
        // shows this user's data before the verification entry is tapped.
        settle(() -> texts(root(centre)).contains("UUID:YC" + uid));
        click(centre.findViewById(R.id.authentication_layout));
        AuthenticationActivity form = opened(centre, AuthenticationActivity.class);
        fill(form, "张三", "110101197203080033", "6222020200009876543");
        upload(form, R.id.id_card_front_imag);
        upload(form, R.id.id_card_back_imag);
        click(form.findViewById(R.id.check_inco));
        click(form.findViewById(R.id.confrim_text));
        // Peeking rather than getting leaves the started intent queued, so the opened call below
        // can still see it.
        settle(() -> shadowOf(form).peekNextStartedActivity() != null);
        AuthenticationStatueActivity status = opened(form, AuthenticationStatueActivity.class);
        settle(() -> texts(root(status)).contains("实名认证已通过"));

        // A new PersonalCenterActivity is built instead of reusing centre, so its screen is set up
        // after the verification has passed.
        PersonalCenterActivity back = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // The merchant entry is tapped only once the stored config reports the user as verified,
        // with the value 1.
        settle(() -> AppConfigManager.getInitedAppConfig().getIs_authen() == 1);
        click(back.findViewById(R.id.merchant_layout));
        AuthenticationActivity shop = opened(back, AuthenticationActivity.class);
        fill(shop, "张三", "110101197203080033", "6222020200009876543");
        ((EditText) shop.findViewById(R.id.merchant_name_edit)).setText("老张钱币");
        upload(shop, R.id.business_license_imag);
        click(shop.findViewById(R.id.location_text_layout));
        // Confirming the region dialog as it opens accepts the region it starts on.
        tapInDialog("确定");
        ((EditText) shop.findViewById(R.id.location_descript)).setText("东华门大街5号");
        click(shop.findViewById(R.id.check_inco));
        click(shop.findViewById(R.id.confrim_text));
        settle(() -> shadowOf(shop).peekNextStartedActivity() != null);
        AuthenticationStatueActivity shopStatus = opened(shop, AuthenticationStatueActivity.class);
        settle(() -> texts(root(shopStatus)).contains("商家认证已通过"));

        PersonalCenterActivity owner = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // This line is waited for on a freshly built centre, after the merchant status screen has
        // shown approval.
        settle(() -> texts(root(owner)).contains("我的店铺"));
    }

    @Test
    public void rejectedVerificationCanBeReset() throws Exception {
        // The seeded user with uid "1" shows as UUID:YC10001, unlike the fresh user above, whose
        // line ends with its own uid.
        PersonalCenterActivity centre = (PersonalCenterActivity) fromMenu("1", R.id.mLayout_PersonalCenter, PersonalCenterActivity.class);
        settle(() -> texts(root(centre)).contains("UUID:YC10001"));
        click(centre.findViewById(R.id.authentication_layout));
        AuthenticationActivity form = opened(centre, AuthenticationActivity.class);
        fill(form, "王明", "", "6222020200001234567");
        click(form.findViewById(R.id.confrim_text));
        // The empty ID number is refused before any upload, so the toast is read at once with no
        // settle.
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());

        fill(form, "王明", "12345", "6222020200001234567"); // not an ID number: the review refuses it
        upload(form, R.id.id_card_front_imag);
        upload(form, R.id.id_card_back_imag);
        click(form.findViewById(R.id.check_inco));
        click(form.findViewById(R.id.confrim_text));
        settle(() -> shadowOf(form).peekNextStartedActivity() != null);
        AuthenticationStatueActivity status = opened(form, AuthenticationStatueActivity.class);
        settle(() -> texts(root(status)).contains("审核未通过"));
        click(status.findViewById(R.id.reset_text));
        // The reset goes to the server, so its success toast is waited for before the details
        // entry is tapped.
        settle(() -> "重置认证资料成功".equals(ShadowToast.getTextOfLatestToast()));
        click(status.findViewById(R.id.authenInfo_layout));   // the reset details open the person's form again
        AuthenticationActivity again = opened(status, AuthenticationActivity.class);
        // The message argument prints every text on the screen if the check fails.
        assertTrue(texts(root(again)).toString(), texts(root(again)).contains("个人认证"));
    }

    private static void fill(AuthenticationActivity form, String name, String card, String bank) {
        ((EditText) form.findViewById(R.id.real_name_edit)).setText(name);
        ((EditText) form.findViewById(R.id.ID_hint_number_edit)).setText(card);
        ((EditText) form.findViewById(R.id.bank_number_edit)).setText(bank);
    }

    /** Picks a photo from the album for the image view and waits until it shows the server's copy. */
    private static void upload(AuthenticationActivity form, int image) throws Exception {
        // Storage permission is granted up front, before the image tap that leads to the album
        // choice.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form.findViewById(image));
        tapInDialog("手机相册");
        // Getting, not peeking, removes the album intent, so the later peek for the status screen
        // sees only what the form starts afterwards.
        Intent album = shadowOf(form).getNextStartedActivity();
        // The result carries a file URI for the PNG that photo writes into the cache dir.
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo("card.png")))));
        later(); // the upload starts after a short delay
        SimpleDraweeView view = form.findViewById(image);
        // With no controller set, String.valueOf gives "null", which never contains the path, so
        // the wait goes on.
        settle(() -> String.valueOf(view.getController()).contains("/uploads/"));
    }
}
