/*
 * Shows one text field and hands its text back to the screen that started it. The confirm view
 * writes the text into the launching intent under "stringValue", sets RESULT_OK and leaves through
 * onBackPressed, while the close icon only clears the field. The title depends on the
 * "isEditNickname" boolean extra read in initBundleData. The views and the click routing are
 * attached by the matching binding class.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;

public class EditNickNameActivity extends HeadActivity {


    @BindView(R.id.close_inco)
    ImageView closeInco;
    @BindView(R.id.nick_edit)
    EditText nickEdit;
    @BindView(R.id.confirm_text)
    TextView confirmText;

    private boolean isEditNickname = false;

    private void confrimValue() {
        String nikeName = nickEdit.getText().toString();
        Intent intent = getIntent();
        // The launching intent is reused as the result, so any extras it carried go back along
        // with the text; an empty field still returns an empty string.
        intent.putExtra("stringValue",nikeName);
        // The result must be set before leaving, or the caller would not receive it.
        setResult(RESULT_OK,intent);
        onBackPressed();
    }

    @OnClick({R.id.close_inco, R.id.confirm_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_inco:
                nickEdit.setText("");
                break;
            case R.id.confirm_text:
                confrimValue();
                break;
        }
    }


    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {
        // A missing extra reads as false, which selects the second title.
        isEditNickname = getIntent().getBooleanExtra("isEditNickname",false);
        if (isEditNickname) {
            mActionBar.setTitle("编辑昵称");
        } else {
            mActionBar.setTitle("编辑行业");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_nick;
    }
}
