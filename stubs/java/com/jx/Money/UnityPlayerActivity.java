// Stand-in for the Unity game module (com.jx.Money): the game engine is not in this build, so the screen only says so.
package com.jx.Money;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("游戏引擎不在此版本中（替身）");
        setContentView(text);
    }
}
