/*
 * Inflates the title bar layout into itself and keeps references to its six child views. The
 * fields are public so screens can attach listeners or adjust the views directly; the setters
 * cover text, color and icon changes.
 */
package com.dratato.stampbusiness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dratato.stampbusiness.R;

/**
 * 公用标题栏: left back area (arrow, optional text), centred title and a right area with a text
 * that stays hidden until setRightText or showRightContainer. The setters return this so that
 * calls can be chained.
 */
public class ActionBar extends FrameLayout {
    public View mLeftContainer;
    public ImageView mLeftImage;
    public TextView mLeftText;
    public TextView mTitle;
    public View mRightContainer;
    public TextView mRightText;

    public ActionBar(Context context) {
        // Delegates with null attrs so both construction paths inflate and bind in the same way.
        this(context, null);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this FrameLayout, so no extra
        // wrapper view is added.
        LayoutInflater.from(context).inflate(R.layout.commonui_actionbar, this, true);
        // Each id must exist in commonui_actionbar; a missing id leaves its field null, and the
        // matching setter then fails.
        mLeftContainer = findViewById(R.id.commonui_actionbar_left_container);
        mLeftImage = findViewById(R.id.commonui_actionbar_left_image);
        mLeftText = findViewById(R.id.commonui_actionbar_left_text);
        mTitle = findViewById(R.id.commonui_actionbar_title);
        mRightContainer = findViewById(R.id.commonui_actionbar_right_container);
        mRightText = findViewById(R.id.commonui_actionbar_right_text);
    }

    public ActionBar setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public ActionBar setTitle(int resId) {
        mTitle.setText(resId);
        return this;
    }

    /**
     * colorRes is a color resource id.
     */
    public ActionBar setTiltColor(int colorRes) {
        // ContextCompat.getColor resolves the argument as a resource id, so a raw color value does
        // not work here.
        mTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public ActionBar setLeftImage(int resId) {
        mLeftImage.setImageResource(resId);
        return this;
    }

    public ActionBar setRightText(String text) {
        mRightText.setText(text);
        // Setting the text also makes the right container visible, so one call both fills it and
        // shows it.
        showRightContainer();
        return this;
    }

    public ActionBar setRightText(int resId) {
        return setRightText(getResources().getString(resId));
    }

    /**
     * color is a color value, not a resource id.
     */
    public ActionBar setRightTextColor(int color) {
        mRightText.setTextColor(color);
        return this;
    }

    public void showRightContainer() {
        mRightContainer.setVisibility(View.VISIBLE);
    }

    public void hideRightContainer() {
        // GONE takes the area out of layout entirely, unlike INVISIBLE; showRightContainer
        // reverses it.
        mRightContainer.setVisibility(View.GONE);
    }
}
