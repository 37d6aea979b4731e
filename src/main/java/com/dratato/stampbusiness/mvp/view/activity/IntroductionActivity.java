/*
 * Lets the user edit the stored brief and returns the edited text to the screen that opened this
 * one as a RESULT_OK result under "stringValue"; nothing is sent to the server here.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;

/**
 * 自我介绍: edits the brief and hands it back to PersonalInformationActivity under "stringValue",
 * like EditNickNameActivity. Saving to the server is left to that screen.
 */
public class IntroductionActivity extends HeadActivity {

    @BindView(R.id.introduction_edit)
    EditText introductionEdit;
    @BindView(R.id.confirm_text)
    TextView confirmText;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_introduction;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("自我介绍");
        // Prefills the editor from appConfigPB's current brief.
        introductionEdit.setText(appConfigPB.getBrief());
        // Puts the caret after the last character so typing continues the existing text.
        introductionEdit.setSelection(introductionEdit.getText().length());
    }

    @OnClick(R.id.confirm_text)
    public void onViewClicked(View view) {
        // Reuses the launch intent, so any extras the caller sent come back alongside
        // "stringValue".
        Intent intent = getIntent();
        intent.putExtra("stringValue", introductionEdit.getText().toString());
        setResult(RESULT_OK, intent);
        // Called after setResult so the result is already set when the screen closes.
        onBackPressed();
    }
}
