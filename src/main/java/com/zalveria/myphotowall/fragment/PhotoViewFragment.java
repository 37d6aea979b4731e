/*
 * Full-screen photo preview that pages through a list of image paths and lets the user add or
 * remove each one from the shared selection set PhotoWallAdapter.mSelectedImage, capped at a
 * maximum count. The newInstance factories pack the arguments, onCreate unpacks them into fields,
 * and onCreateView binds the pager and looks up the top bar, bottom bar and buttons in the host
 * activity's layout, so those views must already exist when this view is built. Page changes
 * refresh the check box and the "n/total" counter. A tap on any page slides both bars out or back
 * in and switches the activity's full-screen mode.
 */
package com.zalveria.myphotowall.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalveria.myphotowall.R;
import com.zalveria.myphotowall.activity.PhotoPickerActivity;
import com.zalveria.myphotowall.adapter.PhotoWallAdapter;
import com.zalveria.myphotowall.listener.OnPagerCLickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoViewFragment extends Fragment {

    public static final String ARG_PATH = "PATHS";
    public static final String ARG_POSITION = "CURRENT_POSITION";
    /**
     * Key for the selection cap; the click handler refuses to add once the shared set holds this
     * many paths.
     */
    public static final String ARG_MAXCOUNT = "MAX_SELECT_COUNT";
    public static final String ARG_THUMBNAIL_TOP = "THUMBNAIL_TOP";
    public static final String ARG_THUMBNAIL_LEFT = "THUMBNAIL_LEFT";
    public static final String ARG_THUMBNAIL_WIDTH = "THUMBNAIL_WIDTH";
    public static final String ARG_THUMBNAIL_HEIGHT = "THUMBNAIL_HEIGHT";
    /**
     * True only when the thumbnail overload supplied a start rectangle; runExitAnimation reads it
     * back from the arguments.
     */
    public static final String ARG_HAS_ANIM = "HAS_ANIM";
    public static final long ANIM_DURATION = 200;
    private ViewPager mViewPager;
    private ArrayList<String> mPaths;

    /**
     * Maximum number of selected paths, from ARG_MAXCOUNT; it defaults to 0 when the key is
     * absent, and then every add is refused.
     */
    private int mDesireSelectCount;

    /**
     * Start page from the arguments; it is also compared in onPageSelected to tell whether the
     * user is back on the opening photo.
     */
    private int currentPosition = 0;
    /**
     * Thumbnail geometry starts as screen coordinates from the arguments; onPreDraw rewrites top
     * and left to be relative to the pager.
     */
    private int thumbnailTop = 0;
    private int thumbnailLeft = 0;
    private int thumbnailWidth = 0;
    private int thumbnailHeight = 0;
    /**
     * Starts from the arguments, then each page change resets it to whether the selected page is
     * the starting one.
     */
    private boolean hasAnim = false;

    private ScreenSlidePagerAdapter mPagerAdapter;

    private Drawable drawable_unchecked;
    private Drawable drawable_checked;

    TextView tvComplete;
    private TextView tvPreview;
    private TextView tvSelected;

    private RelativeLayout mTopbar;
    private RelativeLayout mBottombar;
    private TextView mToptv;

    Animation mTranslateInAnimation;
    Animation mTranslateInAnimation_bottom;
    Animation mTranslateOutAnimation;
    Animation mTranslateOutAnimation_bottom;

    /**
     * Tracks whether the bars are shown; each page tap flips it after starting the matching
     * animation.
     */
    private boolean isShowBottomBar = true;

    public PhotoViewFragment() {

    }

    /**
     * Paths are copied into a String array because a Bundle cannot hold a List directly. Position
     * must be a valid index, because onCreateView calls mPaths.get(currentPosition).
     */
    public static PhotoViewFragment newInstance(List<String> paths, int position,int maxCount) {
        PhotoViewFragment fragment = new PhotoViewFragment();

        Bundle args = new Bundle();

        args.putStringArray(ARG_PATH, paths.toArray(new String[paths.size()]));
        args.putInt(ARG_POSITION, position);
        args.putBoolean(ARG_HAS_ANIM, false);
        args.putInt(ARG_MAXCOUNT,maxCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Element 0 of thumbnailTopLeft is left and element 1 is top, which is the order
     * getLocationOnScreen fills.
     */
    public static PhotoViewFragment newInstance(List<String> paths, int position,int maxCount, int[] thumbnailTopLeft, int thumbnailWidth, int thumbnailHeight) {
        PhotoViewFragment fragment = newInstance(paths, position,maxCount);
        fragment.getArguments().putInt(ARG_THUMBNAIL_LEFT, thumbnailTopLeft[0]);
        fragment.getArguments().putInt(ARG_THUMBNAIL_TOP, thumbnailTopLeft[1]);
        fragment.getArguments().putInt(ARG_THUMBNAIL_WIDTH, thumbnailWidth);
        fragment.getArguments().putInt(ARG_THUMBNAIL_HEIGHT, thumbnailHeight);
        fragment.getArguments().putBoolean(ARG_HAS_ANIM, true);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RELATIVE_TO_SELF Y values are multiples of the bar's own height. The in-animation starts
        // 1.5 heights above the final place, so a 48-pixel bar begins 72 pixels above and slides
        // down to rest.
        mTranslateInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        mTranslateInAnimation.setDuration(200);
        mTranslateInAnimation_bottom = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        mTranslateInAnimation_bottom.setDuration(200);
        mTranslateOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.5f);
        mTranslateOutAnimation.setDuration(200);
        mTranslateOutAnimation_bottom = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.5f);
        mTranslateOutAnimation_bottom.setDuration(200);
        // A TranslateAnimation moves only the drawing and not the view, so without hiding the bar
        // at the end it would jump back into place and keep taking touches.
        mTranslateOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTopbar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTranslateOutAnimation_bottom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBottombar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // When there are no arguments or no path array, mPaths stays empty and getCount reports
        // zero pages.
        mPaths = new ArrayList<String>();
        Bundle args = getArguments();
        if (args != null) {
            String[] paths = args.getStringArray(ARG_PATH);
            mPaths.clear();
            if (paths != null) {
                mPaths = new ArrayList<String>(Arrays.asList(paths));
            }
            hasAnim = args.getBoolean(ARG_HAS_ANIM);
            currentPosition = args.getInt(ARG_POSITION);
            mDesireSelectCount = args.getInt(ARG_MAXCOUNT);
            thumbnailTop = args.getInt(ARG_THUMBNAIL_TOP);
            thumbnailLeft = args.getInt(ARG_THUMBNAIL_LEFT);
            thumbnailWidth = args.getInt(ARG_THUMBNAIL_WIDTH);
            thumbnailHeight = args.getInt(ARG_THUMBNAIL_HEIGHT);
        }
        // Child fragment manager, so the page fragments live and die with this fragment rather
        // than with the activity.
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_photo_view, container, false);
        // Adapter and start page are set before the listeners below are added, so this first
        // selection does not run onPageSelected; the initial check-box state is therefore set by
        // hand further down.
        mViewPager = (ViewPager) view.findViewById(R.id.vp_photos);
        mViewPager.setPadding(0, 0, 0, 0);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(currentPosition);
        drawable_unchecked = ContextCompat.getDrawable(getActivity(), R.drawable.selectbox_n);
        drawable_checked = ContextCompat.getDrawable(getActivity(), R.drawable.selectbox_marked);

        // These views belong to the activity's layout, not to this fragment's, so the bars and
        // buttons are shared with the grid screen.
        mTopbar = (RelativeLayout) getActivity().findViewById(R.id.layout_top_actionbar);
        mBottombar = (RelativeLayout) getActivity().findViewById(R.id.layout_bottom_actionbar);
        tvComplete = (TextView) getActivity().findViewById(R.id.tv_commit);
        tvPreview = (TextView) getActivity().findViewById(R.id.tv_preview);
        tvSelected = (TextView) getActivity().findViewById(R.id.tv_selectbox);
        mToptv = (TextView) getActivity().findViewById(R.id.tv_back);
        // setCompoundDrawables draws nothing unless bounds are set, so each drawable gets its
        // minimum size before use.
        drawable_unchecked.setBounds(0, 0, drawable_unchecked.getMinimumWidth(), drawable_unchecked.getMinimumHeight());
        tvSelected.setCompoundDrawables(drawable_unchecked, null, null, null);
        tvSelected.setSelected(false);
        // Only the selected case touches the completion button. With 2 of a 9 cap selected it
        // reads "<done text>(2/9)"; otherwise the button keeps whatever state the activity gave
        // it.
        if (PhotoWallAdapter.mSelectedImage.contains(mPaths.get(currentPosition))) {
            drawable_checked.setBounds(0, 0, drawable_checked.getMinimumWidth(), drawable_checked.getMinimumHeight());
            tvSelected.setCompoundDrawables(drawable_checked, null, null, null);
            tvSelected.setSelected(true);
            tvComplete.setEnabled(true);
            tvComplete.setText(String.format("%s(%d/%d)", getString(R.string.action_done),PhotoWallAdapter.mSelectedImage.size(),mDesireSelectCount));
            tvComplete.setBackgroundResource(R.drawable.bg_complete_enable);
            tvComplete.setPadding(getResources().getDimensionPixelSize(R.dimen.x6),0, getResources().getDimensionPixelSize(R.dimen.x6),0);
        }
        // Counter is 1-based: index 0 of 5 paths shows "1/5".
        mToptv.setText(String.format("%d/%d",currentPosition + 1,mPaths.size()));
        // A null savedInstanceState means first creation, so a recreated fragment does not play
        // the entry again.
        if (null == savedInstanceState && hasAnim) {
            mViewPager.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            // Removing itself first makes this run once, on the first layout pass,
                            // when the pager's screen position is known.
                            mViewPager.getViewTreeObserver().removeOnPreDrawListener(this);
                            int[] screenLocation = new int[2];
                            mViewPager.getLocationOnScreen(screenLocation);
                            // Converts screen coordinates to pager-local ones: a thumbnail at
                            // screen (120, 400) over a pager at (0, 75) becomes (120, 325).
                            thumbnailLeft = thumbnailLeft - screenLocation[0];
                            thumbnailTop = thumbnailTop - screenLocation[1];
                            runEnterAnimation();
                            // Returning true lets this frame draw as normal.
                            return true;
                        }

                    });
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // For example, starting on page 3, paging to 4 makes this false, and paging back
                // to 3 makes it true again.
                hasAnim = currentPosition == position;
                // Selection is looked up by path, so the box reflects the shared set even if the
                // grid changed it.
                if (PhotoWallAdapter.mSelectedImage.contains(mPaths.get(position))) {
                    drawable_checked.setBounds(0, 0, drawable_checked.getMinimumWidth(), drawable_checked.getMinimumHeight());
                    tvSelected.setCompoundDrawables(drawable_checked, null, null, null);
                    tvSelected.setSelected(true);
                } else {
                    drawable_unchecked.setBounds(0, 0, drawable_unchecked.getMinimumWidth(), drawable_unchecked.getMinimumHeight());
                    tvSelected.setCompoundDrawables(drawable_unchecked, null, null, null);
                    tvSelected.setSelected(false);
                }
                mToptv.setText(String.format("%d/%d",position + 1,mPaths.size()));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tvSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager's current item, not currentPosition, names the photo being toggled,
                // because currentPosition stays the start page.
                int index = mViewPager.getCurrentItem();
                if (PhotoWallAdapter.mSelectedImage.contains(mPaths.get(index))) {
                    drawable_unchecked.setBounds(0, 0, drawable_unchecked.getMinimumWidth(), drawable_unchecked.getMinimumHeight());
                    tvSelected.setCompoundDrawables(drawable_unchecked, null, null, null);
                    tvSelected.setSelected(false);
                    PhotoWallAdapter.mSelectedImage.remove(mPaths.get(index));
                    // Once the set is empty, both buttons go back to plain labels and are
                    // disabled. The completion button takes the wider x14 padding, which makes up
                    // for its shorter text.
                    if(PhotoWallAdapter.mSelectedImage.size() == 0){
                        tvPreview.setEnabled(false);
                        tvPreview.setText(R.string.preview);
                        tvComplete.setEnabled(false);
                        tvComplete.setText(R.string.action_done);
                        tvComplete.setBackgroundResource(R.drawable.bg_complete_unenable);
                        tvComplete.setPadding(getResources().getDimensionPixelSize(R.dimen.x14),0, getResources().getDimensionPixelSize(R.dimen.x14),0);
                    }else {
                        tvPreview.setEnabled(true);
                        tvPreview.setText(getResources().getString(R.string.preview) + "(" + PhotoWallAdapter.mSelectedImage.size() + ")");
                        tvComplete.setEnabled(true);
                        tvComplete.setText(String.format("%s(%d/%d)", getString(R.string.action_done),PhotoWallAdapter.mSelectedImage.size(),mDesireSelectCount));
                        tvComplete.setBackgroundResource(R.drawable.bg_complete_enable);
                        tvComplete.setPadding(getResources().getDimensionPixelSize(R.dimen.x6),0, getResources().getDimensionPixelSize(R.dimen.x6),0);
                    }
                } else {
                    // The size is checked before adding, so with a cap of 9 and 9 selected, the
                    // tap only shows the limit toast and changes no state.
                    if(PhotoWallAdapter.mSelectedImage.size()<mDesireSelectCount) {
                        drawable_checked.setBounds(0, 0, drawable_checked.getMinimumWidth(), drawable_checked.getMinimumHeight());
                        tvSelected.setCompoundDrawables(drawable_checked, null, null, null);
                        tvSelected.setSelected(true);
                        PhotoWallAdapter.mSelectedImage.add(mPaths.get(index));
                        tvPreview.setEnabled(true);
                        tvPreview.setText(getResources().getString(R.string.preview) + "(" + PhotoWallAdapter.mSelectedImage.size() + ")");
                        tvComplete.setEnabled(true);
                        tvComplete.setText(String.format("%s(%d/%d)", getString(R.string.action_done),PhotoWallAdapter.mSelectedImage.size(),mDesireSelectCount));
                        tvComplete.setBackgroundResource(R.drawable.bg_complete_enable);
                        tvComplete.setPadding(getResources().getDimensionPixelSize(R.dimen.x6),0, getResources().getDimensionPixelSize(R.dimen.x6),0);
                    }else {
                        Toast.makeText(getActivity(),R.string.msg_amount_limit,Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        return view;
    }


    // No exit animation is played; the end action always runs right away.
    public void runExitAnimation(final Runnable endAction) {
        // Both branches run endAction at once and on the calling thread, so the caller's
        // follow-up, such as removing this fragment, happens before this method returns.
        // getArguments must be non-null here.
        if (!getArguments().getBoolean(ARG_HAS_ANIM, false) || !hasAnim) {
            endAction.run();
        } else {
            endAction.run();
        }

    }

    private void runEnterAnimation() {
    }

    /**
     * FragmentStatePagerAdapter keeps only nearby pages alive and saves the state of the others,
     * so a new page fragment is built each time a position comes back into range.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The listener below reads the outer fragment's fields, so a tap on any page toggles
            // the same shared bars and flag.
            ViewPagerFragment fragment = new ViewPagerFragment();
            fragment.setAsset(mPaths.get(position));
            fragment.setOnPagerCLickListener(new OnPagerCLickListener() {
                @Override
                public void onPagerClick() {
                    if(isShowBottomBar) {
                        // Both out-animations hide their bars through the listeners set in
                        // onCreate. The cast below fails if the host is not a PhotoPickerActivity.
                        mTopbar.startAnimation(mTranslateOutAnimation);
                        mBottombar.startAnimation(mTranslateOutAnimation_bottom);
                        isShowBottomBar = !isShowBottomBar;
                        ((PhotoPickerActivity) getActivity()).setFullScreen(true);
                    }else {
                        // The bars were left GONE by the out-animations, so they must be made
                        // visible before the in-animation can be seen.
                        mTopbar.setVisibility(View.VISIBLE);
                        mTopbar.startAnimation(mTranslateInAnimation);
                        mBottombar.setVisibility(View.VISIBLE);
                        mBottombar.startAnimation(mTranslateInAnimation_bottom);
                        isShowBottomBar = !isShowBottomBar;
                        ((PhotoPickerActivity) getActivity()).setFullScreen(false);
                    }
                }
            });
            return fragment;
        }

        @Override
        public int getCount() {
            // Read live from mPaths, so the page count matches the path list from the arguments.
            return mPaths.size();
        }
    }

}
