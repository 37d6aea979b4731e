/*
 * Shows a list of payment types and reports the one the user taps. The constructor copies the
 * given models into mList, binds the RecyclerView, and gives it a vertical LinearLayoutManager and
 * a ChoosePayTypeAdapter over mList. It also installs an item listener that moves the check mark,
 * refreshes the list and passes the chosen model's getTitle_e() to OnConfirmClick. onCreate
 * centers the window and narrows it by a dimension. The back key cancels the dialog, but touches
 * outside it do not.
 */
package com.dratato.stampbusiness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratato.stampbusiness.MyApplication;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.ChoosePayTypeAdapter;
import com.dratato.stampbusiness.mvp.model.PayTypeModel;

import java.util.ArrayList;
import java.util.List;

public class ChoosePayTypeDialog extends Dialog {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private int dialogWidth;
    private OnConfirmClick mOnConfirmClick;
    private ChoosePayTypeAdapter mAdapter;
    /**
     * The list object belongs to this dialog, but its PayTypeModel elements are the caller's
     * objects, so setCheck changes made here are visible to the caller too.
     */
    private List<PayTypeModel> mList = new ArrayList<>();
    private Context mContext;

    public ChoosePayTypeDialog(Context context, List<PayTypeModel> list) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        mList.clear();
        mList.addAll(list);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_choosepaytype, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);    //去除标题
        super.setContentView(contentView);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ChoosePayTypeAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChoosePayTypeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Exactly one item ends up checked: with three items and position 1, items 0 and 2
                // are set to false and item 1 to true.
                int size = mList.size();
                for (int i = 0; i < size; i++) {
                    if (i == position) {
                        mList.get(i).setCheck(true);
                    } else {
                        mList.get(i).setCheck(false);
                    }
                }
                // A full refresh is used because the check state of every row may have changed.
                mAdapter.notifyDataSetChanged();
                // Dismissal sits inside this check, so when no listener is set a tap only moves
                // the check mark and the dialog stays open.
                if (mOnConfirmClick != null) {
                    mOnConfirmClick.onConfirmClick(view, mList.get(position).getTitle_e());
                    dismiss();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        Display mDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
        dialogWidth = MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_80_5);
        // With a 1080 px display and a 240 px dimension, the window becomes 840 px wide.
        mLayoutParams.width = mDisplay.getWidth() - dialogWidth;
        getWindow().setAttributes(mLayoutParams);
    }


    public interface OnConfirmClick {
        void onConfirmClick(View view, String e);
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
    }
}
