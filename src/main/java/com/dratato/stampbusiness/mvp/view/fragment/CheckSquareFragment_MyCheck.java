/*
 * Hosts two check-history lists inside R.id.maincontent and switches between them with a radio
 * group. initView reads the starting tab from the "index" argument, creates and adds only that
 * list's fragment, and registers a listener that creates the other list the first time it is
 * selected. Each list is created at most once and kept in a field, so switching back hands the
 * same instance to changeFragment.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.BaseFragment;

/**
 * 我的鉴定
 */

public class CheckSquareFragment_MyCheck extends BaseFragment {

    @BindView(R.id.mRadioButton_OnLine)
    RadioButton mRadioButtonOnLine;
    @BindView(R.id.mRadioButton_UnderLine)
    RadioButton mRadioButtonUnderLine;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;

    private FragmentManagerOperator mFragmentManagerOperator;
    private CheckHistoryFragment_OnLine checkHistoryFragmentOnLine;
    private CheckHistoryFragment_UnderLine checkHistoryFragmentUnderLine;
    /**
     * Starting tab from the arguments: 0 adds CheckHistoryFragment_OnLine, 1 adds
     * CheckHistoryFragment_UnderLine, and any other value adds neither.
     */
    private int curIndex = 0;

    /**
     * The index is stored in the arguments so initView can read it; a fragment built without this
     * factory has null arguments, and initView would throw on getInt.
     */
    public static CheckSquareFragment_MyCheck newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        CheckSquareFragment_MyCheck fragment = new CheckSquareFragment_MyCheck();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mycheck;
    }

    @Override
    protected void initView() {
        curIndex = getArguments().getInt("index");
        // Uses the child fragment manager, so the lists are placed inside this fragment's own
        // maincontent container.
        mFragmentManagerOperator = new FragmentManagerOperator(getChildFragmentManager(), R.id.maincontent);
        if (curIndex == 0) {
            checkHistoryFragmentOnLine = CheckHistoryFragment_OnLine.newInstance();
            mFragmentManagerOperator.add(checkHistoryFragmentOnLine);
        } else if (curIndex == 1) {
            checkHistoryFragmentUnderLine = CheckHistoryFragment_UnderLine.newInstance();
            mFragmentManagerOperator.add(checkHistoryFragmentUnderLine);
        }

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two button ids act; the list created for the starting tab is reused
                // when its button is checked.
                if (checkedId == R.id.mRadioButton_OnLine) {
                    if (checkHistoryFragmentOnLine == null) {
                        checkHistoryFragmentOnLine = CheckHistoryFragment_OnLine.newInstance();
                    }
                    mFragmentManagerOperator.changeFragment(checkHistoryFragmentOnLine);

                } else if (checkedId == R.id.mRadioButton_UnderLine) {
                    if (checkHistoryFragmentUnderLine == null) {
                        checkHistoryFragmentUnderLine = CheckHistoryFragment_UnderLine.newInstance();
                    }
                    mFragmentManagerOperator.changeFragment(checkHistoryFragmentUnderLine);
                }
            }
        });
    }

}
