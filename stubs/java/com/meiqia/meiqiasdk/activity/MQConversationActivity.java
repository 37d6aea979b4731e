// Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk): the chat screen, which here only says the customer service is not available.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MQConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("客服服务不可用（替身）");
        setContentView(text);
    }
}
