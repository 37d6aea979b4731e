/*
 * Binds each bargain record to a my_bargain_item row: image, title, a status badge picked from the
 * status code, the amount already taken off, the current price, a progress bar and a countdown to
 * the end time. The adapter keeps one shared countdown reference. convert and
 * onViewAttachedToWindow each point it at their own row's view and then call refreshTime, which
 * starts or zeroes whatever view the reference holds. Detaching a row stops its countdown, and
 * attaching it again restarts the count from the item's end time.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;
import android.widget.ProgressBar;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.MyBargainModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyBargainAdapter extends BaseQuickAdapter<MyBargainModel, BaseViewHolder> {

    /**
     * Holds the countdown of the most recently bound row. refreshTime acts on this view, and
     * onViewAttachedToWindow points it at the attached holder's countdown first.
     */
    private CountdownView mCvCountdownView;
    public MyBargainAdapter(List data) {
        super(R.layout.my_bargain_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBargainModel item) {

        // Only the row at adapter position 0 shows the top spacer. Every other row hides it
        // explicitly, because holders are recycled and may still show it from an earlier bind.
        if (helper.getAdapterPosition()==0){
            helper.getView(R.id.mTopView).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.mTopView).setVisibility(View.GONE);
        }

        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.mImage),item.getLi_photo());

        helper.setText(R.id.mTitle,item.getTitle());

        // Status 0 and 1 show the unfinished layout with different badges, and status 2 shows the
        // finished label instead. Any other status value changes neither layout, so the row keeps
        // whatever its recycled holder last showed.
        if (item.getStatus()==0){
            //进行中
            helper.getView(R.id.mLayout_Unfinish).setVisibility(View.VISIBLE);
            helper.getView(R.id.bargain_over).setVisibility(View.GONE);
            helper.setImageResource(R.id.mStatus,R.drawable.bg_ing);
        }else if (item.getStatus()==1){
            //待支付
            helper.getView(R.id.mLayout_Unfinish).setVisibility(View.VISIBLE);
            helper.getView(R.id.bargain_over).setVisibility(View.GONE);
            helper.setImageResource(R.id.mStatus,R.drawable.bg_waitpay);

        }else if (item.getStatus()==2){
            helper.getView(R.id.mLayout_Unfinish).setVisibility(View.GONE);
            helper.getView(R.id.bargain_over).setVisibility(View.VISIBLE);
            // is_bargain 1 shows the success text; any other value shows the failure text.
            if (item.getIs_bargain() == 1) {
                helper.setText(R.id.bargain_over,"砍价成功");
            } else {
                helper.setText(R.id.bargain_over,"砍价失败");
            }
            helper.setImageResource(R.id.mStatus,R.drawable.bg_invalid);
        }
        // The amount bargained off so far is the original price minus the current price.
        helper.setText(R.id.mBargainPrice,""+(item.getYuan_moeny()-item.getNew_moeny()));
        helper.setText(R.id.mCurPrice,""+item.getNew_moeny());

        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.mProgressBar);

        // The bar shows how much of the gap between the original price and the deal price has been
        // covered so far, multiplied by 100 and cut to a whole number.
        float f = (int)((item.getYuan_moeny() - item.getNew_moeny())/ (item.getYuan_moeny() - item.getDeal_money())*100.0F);

        progressBar.setProgress((int) f);


        helper.setTag(R.id.mTime,item);
        // The shared field must point at this row's countdown before refreshTime runs, since
        // refreshTime acts only on the field.
        mCvCountdownView = (CountdownView) helper.getView(R.id.mTime);
        // end_time is in seconds, so it is scaled to milliseconds before the clock is subtracted.
        // An end time 90 s from now gives 90000 ms.
        long time = item.getEnd_time()*1000L-System.currentTimeMillis();

        refreshTime(time);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        int itemPosition = holder.getAdapterPosition();
        // Skips holders with no position or whose position lies past the end of the data list.
        if (itemPosition >= 0 && getData().size() > itemPosition) {
            // The remaining time is recomputed from the item instead of being resumed, so the
            // count is still correct after the row was off screen.
            long time = getData().get(itemPosition).getEnd_time()* 1000L-System.currentTimeMillis();
            mCvCountdownView = holder.getView(R.id.mTime);
            refreshTime(time);

        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // Stops the countdown of a row that leaves the screen so it does not keep ticking.
        // onViewAttachedToWindow computes the time again when the row returns.
        CountdownView countdownView = holder.getView(R.id.mTime);
        if (countdownView!=null){
            countdownView.stop();
        }
    }

    /**
     * A positive timeSum starts the held countdown for that many milliseconds. Zero or less stops
     * it and shows all zeros. If no countdown has been bound yet, nothing happens.
     */
    public void refreshTime(long timeSum){
        if(timeSum > 0){
            if (mCvCountdownView!=null){
                mCvCountdownView.start(timeSum);
            }

        }else{
            if (mCvCountdownView!=null){
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
            }
        }
    }
}
