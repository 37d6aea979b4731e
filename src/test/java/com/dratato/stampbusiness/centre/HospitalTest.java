/*
 * Follows the health entry of the home menu from the hospital list through a department and a
 * doctor to the registration form. It checks that the form refuses a missing date, then fills
 * date, half-day, sex, name and card number and confirms the charge in a dialog. The record
 * screen, opened from set_text on the first hospital list, must then show the card number, the
 * points spent and the department. A second scenario opens the live list from MainActivity and
 * follows its only news item to the detail page.
 */
package com.dratato.stampbusiness.centre;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.mvp.view.activity.DoctorDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.DoctorListActivity;
import com.dratato.stampbusiness.mvp.view.activity.HealthLiveActivity;
import com.dratato.stampbusiness.mvp.view.activity.HospitalDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.InformationDetailActivity;
import com.dratato.stampbusiness.mvp.view.activity.LiveActivity;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.dratato.stampbusiness.mvp.view.activity.MedicalInformationActivity;
import com.dratato.stampbusiness.mvp.view.activity.RegisterRecordActivity;
import com.dratato.stampbusiness.mvp.view.fragment.DynamicsFragment_Live;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Hospital, department, doctor, registration paid in points, the record; the live list. */
public class HospitalTest extends CentreTest {

    @Test
    public void registeringWithADoctorCostsPointsAndShowsInTheRecord() throws Exception {
        // The cast keeps the concrete activity, whose set_text entry opens the registration record
        // at the end.
        HealthLiveActivity hospitals = (HealthLiveActivity) fromMenu("1", R.id.mLayout_HealthLive, HealthLiveActivity.class);
        RecyclerView list = hospitals.findViewById(R.id.mRecyclerView);
        settle(() -> texts(list).contains("钱币鉴定医院"));
        click(row(list, 0));
        HospitalDetailActivity hospital = opened(hospitals, HospitalDetailActivity.class);
        settle(() -> texts(root(hospital)).contains("邮票科"));
        assertTrue(texts(root(hospital)).contains("特色科室：钱币、邮票鉴定"));
        // The department is chosen by its shown text; tap walks up to the clickable row that holds
        // it.
        tap(root(hospital), "邮票科");
        DoctorListActivity doctors = opened(hospital, DoctorListActivity.class);
        settle(() -> texts(root(doctors)).contains("王专家"));
        // Only the chosen department's doctors are listed, so the other department's doctor must
        // be absent.
        assertTrue(!texts(root(doctors)).contains("赵专家")); // the other department's doctor
        tap(root(doctors), "王专家");
        DoctorDetailActivity doctor = opened(doctors, DoctorDetailActivity.class);
        assertTrue(texts(root(doctor)).contains("擅长新中国邮票"));
        click(doctor.findViewById(R.id.btn_Register));
        MedicalInformationActivity form = opened(doctor, MedicalInformationActivity.class);

        click(form.findViewById(R.id.btn_Register));
        // Registering with no visit date is refused with a toast at once.
        assertEquals("请选择就诊日期", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.mTime));
        // Confirming the date dialog as it opens accepts its preset date.
        tapInDialog("确认");
        click(form.findViewById(R.id.mHours));
        tapInDialog("上午");
        click(form.findViewById(R.id.mSex));
        tapInDialog("男");
        ((EditText) form.findViewById(R.id.et_Name)).setText("王明");
        ((EditText) form.findViewById(R.id.et_CardNumber)).setText("110101199005010011");
        click(form.findViewById(R.id.btn_Register));
        // Registering asks for confirmation in a dialog; the success toast comes only after the
        // server answers.
        tapInDialog("确定");
        settle(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));

        // The record is opened from the hospital list, the first activity, since set_text lives
        // there.
        click(hospitals.findViewById(R.id.set_text));
        RegisterRecordActivity record = opened(hospitals, RegisterRecordActivity.class);
        settle(() -> texts(root(record)).contains("110101199005010011"));
        // The record row must show the points spent and the department chosen above.
        assertTrue(texts(root(record)).toString(), texts(root(record)).containsAll(Arrays.asList("消耗积分：100", "邮票科")));
    }

    @Test
    public void homePageOpensTheLiveListAndAnItem() throws Exception {
        // MainActivity is built directly, with no uid set, since the live list is reached from the
        // home page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.live_more_layout));
        LiveActivity live = opened(main, LiveActivity.class);
        RecyclerView lives = fragment(live.getSupportFragmentManager(), DynamicsFragment_Live.class).getView().findViewById(R.id.mRecyclerView);
        settle(() -> ((BaseQuickAdapter<?, ?>) lives.getAdapter()).getData().size() == 1); // the server's live news alone, not the ten blank rows
        click(row(lives, 0));
        InformationDetailActivity news = opened(live, InformationDetailActivity.class);
        settle(() -> texts(root(news)).contains("直播：邮票鉴定讲座"));
    }
}
