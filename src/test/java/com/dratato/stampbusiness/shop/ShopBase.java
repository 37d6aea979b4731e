package com.dratato.stampbusiness.shop;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratato.stampbusiness.AppTest;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.fragment.ShoppingFragment;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the shop tests: the shop tab, the next started screen, rows of a list. */
abstract class ShopBase extends AppTest {

    /** Signs in as the seeded user and opens the shop tab of the launcher. */
    static MainActivity shopTab(String uid) throws Exception {
        AppConfigManager.getInitedAppConfig().updatePrefer("uid", uid);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_forum).performClick();
        settle(() -> shown(main, "热门商品") && shown(main, "建国纪念币"));
        return main;
    }

    static ShoppingFragment shopFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingFragment) {
                return (ShoppingFragment) f;
            }
        }
        throw new AssertionError("the shop tab is not open");
    }

    static boolean shown(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    /** The row view at pos of the list with the given id, once it is shown. */
    static View row(Activity a, int listId, int pos) {
        RecyclerView list = a.findViewById(listId);
        settle(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(pos) != null;
        });
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void tapRow(Activity a, int listId, int pos) {
        row(a, listId, pos).performClick();
    }

    /** The first row of the list that shows the text, once that list shows it (another list on the screen may answer first). */
    static View row(Activity a, int listId, String text) {
        RecyclerView list = a.findViewById(listId);
        View[] found = new View[1];
        settle(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                if (texts(row(a, listId, i)).contains(text)) {
                    found[0] = row(a, listId, i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
