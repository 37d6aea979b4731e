/*
 * Shows the image files of one directory as a three-column grid and keeps the preview and done
 * buttons in step with the selection; those buttons live in the hosting PhotoPickerActivity's
 * layout. newInstance packs the options into arguments, and onCreate reads them back. onCreateView
 * builds or reuses the root view and wires the activity's bar views, and data2View, called with a
 * directory, then fills the grid and installs the item click handlers. Selection state is the
 * static PhotoWallAdapter.mSelectedImage list, which refreshUI and the preview button read.
 * Tapping a photo or the preview button opens a PhotoViewFragment through the activity, and the
 * camera cell asks the activity to check the camera permission.
 */
package com.zalveria.myphotowall.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalveria.myphotowall.R;
import com.zalveria.myphotowall.activity.PhotoPickerActivity;
import com.zalveria.myphotowall.adapter.PhotoWallAdapter;
import com.zalveria.myphotowall.divider_recylerview.DividerGridItemDecoration;
import com.zalveria.myphotowall.listener.OnItemClickListerner;
import com.zalveria.myphotowall.util.Common;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PhotoWallFragment extends Fragment implements View.OnClickListener {

    public static final String EXTRA_SCREEN_HEIGHT = "screen_height";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String SHOWCAMERA = "showcamera";
    public static final String SHOWCUT = "showcut";
    RecyclerView mRecyclerView;
    /**
     * Holds bare file names, not paths; it stays empty until data2View lists a directory.
     */
    private List<String> mImgNames = new ArrayList<>();
    private String mDesireSearchPath;
    private PhotoWallAdapter mAdapter;
    /**
     * Replaced in onCreate by the argument value, which getInt returns as 0 when the key is
     * missing.
     */
    private int maxCount = 9;
    TextView mTopTv, tvPreview, tvComplete;
    RelativeLayout layout_bottom_actionbar;
    private boolean isShowCamera = true;

    private String[] perms = {Manifest.permission.CAMERA};


    /**
     * Options go into the argument bundle so they survive fragment re-creation; defaultList is
     * read back into mDesireSearchPath.
     */
    public static PhotoWallFragment newInstance(int screenHeight, int maxSelectCount, String defaultList,boolean isShowCamera) {
        Bundle arg = new Bundle();
        arg.putInt(EXTRA_SCREEN_HEIGHT, screenHeight);
        arg.putInt(EXTRA_SELECT_COUNT, maxSelectCount);
        arg.putString(EXTRA_DEFAULT_SELECTED_LIST, defaultList);
        arg.putBoolean(SHOWCAMERA,isShowCamera);
        PhotoWallFragment fragment = new PhotoWallFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on getArguments() being non-null, which holds when the fragment is built through
        // newInstance.
        maxCount = getArguments().getInt(EXTRA_SELECT_COUNT);
        mDesireSearchPath = getArguments().getString(EXTRA_DEFAULT_SELECTED_LIST);
        isShowCamera = getArguments().getBoolean(SHOWCAMERA);

    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        // These views belong to the activity's layout rather than the fragment's, so they are
        // looked up through getActivity() and must already exist when onCreateView runs.
        mTopTv = getActivity().findViewById(R.id.tv_back);
        tvComplete = getActivity().findViewById(R.id.tv_commit);
        layout_bottom_actionbar = getActivity().findViewById(R.id.layout_bottom_actionbar);

        tvPreview = getActivity().findViewById(R.id.tv_preview);
        tvPreview.setOnClickListener(this);
        mTopTv.setText("Images");


        // Top padding clears the action bar plus the status bar, and bottom padding clears the
        // bottom action bar, so the first and last rows are not hidden under them.
        mRecyclerView.setPadding(0, getActivity().getResources().getDimensionPixelSize(R.dimen.actionBarHeight) + Common.getStatusBarHeight(getActivity()), 0, getActivity().getResources().getDimensionPixelSize(R.dimen.actionBarHeight));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Empties Fresco's image pipeline caches each time scrolling comes to rest.
                    Fresco.getImagePipeline().clearCaches();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Kept across view re-creation so the inflated grid is reused instead of being inflated again.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_photo_wall);
        initView(view);
        return view;
    }

    private View getPersistentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                                   int layoutId) {
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, container, false);
        } else {
            // A reused view may still be attached to the previous container; it is detached first
            // because adding a view that already has a parent throws IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_preview) {
            int[] imageRect = new int[2];
            v.getLocationOnScreen(imageRect);
            // Opens the pager on the current selection, starting at its first item, with the
            // button's screen position and size as the origin.
            PhotoViewFragment photoPagerFragment = PhotoViewFragment.newInstance(PhotoWallAdapter.mSelectedImage, 0, maxCount, imageRect, v.getWidth(), v.getHeight());
            ((PhotoPickerActivity) getActivity()).addPhotoPagerFragment(photoPagerFragment);
        }
    }

    public void data2View(final File mImgDir) {
        // Uses mRecyclerView, so this must run after onCreateView.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerGridItemDecoration divider = new DividerGridItemDecoration(getActivity());
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setHasFixedSize(true);
        // When Common.empty reports the directory as empty, the adapter gets the still-empty name
        // list and an empty base path.
        if (Common.empty(mImgDir)) {
            mAdapter = new PhotoWallAdapter(getActivity(), mImgNames,
                    "", maxCount,isShowCamera);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Only names ending in the listed extensions pass, and the match is case-sensitive:
            // 'a.jpg' and 'a.JPG' are kept, but 'a.Jpg' is not. Arrays.asList returns a fixed-size
            // list backed by the array.
            mImgNames = Arrays.asList(mImgDir.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    if (filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".JPG")
                            || filename.endsWith(".PNG") || filename.endsWith(".jpeg") || filename.endsWith(".JPEG")
                    )
                        return true;
                    return false;
                }
            }));
            // Reverses whatever order File.list returned; that method does not promise any
            // sorting.
            Collections.reverse(mImgNames);
            mAdapter = new PhotoWallAdapter(getActivity(), mImgNames,
                    mImgDir.getAbsolutePath(), maxCount,isShowCamera);
            mRecyclerView.setAdapter(mAdapter);
        }


        mAdapter.setOnItemClickListerner(new OnItemClickListerner() {
            @Override
            public void onPhotoClick(View v, int position) {
                final int photoIndex;
                if (isShowCamera){
                    // With the camera cell shown, grid positions run one ahead of photo indices,
                    // so position 3 maps to mImgNames index 2.
                    photoIndex = position - 1;
                }else {
                    photoIndex = position;
                }

                List<String> photoList = new ArrayList<>();
                // Full paths are rebuilt as directory plus '/' plus name, in the same order as
                // mImgNames, so photoIndex still points at the tapped photo.
                for (int i = 0; i < mImgNames.size(); i++) {
                    photoList.add(new StringBuffer(mImgDir + "/").append(mImgNames.get(i)).toString());
                }
                int[] imageRect = new int[2];
                v.getLocationOnScreen(imageRect);
                PhotoViewFragment photoPagerFragment = PhotoViewFragment.newInstance(photoList, photoIndex, maxCount, imageRect, v.getWidth(), v.getHeight());
                ((PhotoPickerActivity) getActivity()).addPhotoPagerFragment(photoPagerFragment);
            }

            @Override
            public void onMarkClick(String s) {
                refreshUI(s);

            }

            @Override
            public void onCameraClick(View v) {
                PhotoPickerActivity activity = (PhotoPickerActivity) getActivity();
                activity.checkPermission(perms);
            }
        });
    }

    /**
     * Both outer branches give the same result for a given selection size, so the labels depend
     * only on how many images are selected. With 3 selected and maxCount 9, preview reads
     * preview(3) and done reads done(3/9), with the enabled background and x6 side padding. With
     * none selected, both buttons are disabled with plain labels and x14 padding.
     */
    private void refreshUI(String imgpath) {

        if (PhotoWallAdapter.mSelectedImage.contains(imgpath)) {
            if (PhotoWallAdapter.mSelectedImage.size() != 0) {
                tvPreview.setEnabled(true);
                tvPreview.setText(getResources().getString(R.string.preview) + "(" + PhotoWallAdapter.mSelectedImage.size() + ")");
                tvComplete.setEnabled(true);
                tvComplete.setText(String.format("%s(%d/%d)", getString(R.string.action_done), PhotoWallAdapter.mSelectedImage.size(), maxCount));
                tvComplete.setBackgroundResource(R.drawable.bg_complete_enable);
                tvComplete.setPadding( getResources().getDimensionPixelSize(R.dimen.x6), 0,  getResources().getDimensionPixelSize(R.dimen.x6), 0);
            } else {
                tvPreview.setEnabled(false);
                tvPreview.setText(R.string.preview);
                tvComplete.setEnabled(false);
                tvComplete.setText(R.string.action_done);
                tvComplete.setBackgroundResource(R.drawable.bg_complete_unenable);
                tvComplete.setPadding( getResources().getDimensionPixelSize(R.dimen.x14), 0,  getResources().getDimensionPixelSize(R.dimen.x14), 0);
            }
        } else {
            if (PhotoWallAdapter.mSelectedImage.size() == 0) {
                tvPreview.setEnabled(false);
                tvPreview.setText(R.string.preview);
                tvComplete.setEnabled(false);
                tvComplete.setText(R.string.action_done);
                tvComplete.setBackgroundResource(R.drawable.bg_complete_unenable);
                tvComplete.setPadding( getResources().getDimensionPixelSize(R.dimen.x14), 0,  getResources().getDimensionPixelSize(R.dimen.x14), 0);
            } else {
                tvPreview.setEnabled(true);
                tvPreview.setText(getResources().getString(R.string.preview) + "(" + PhotoWallAdapter.mSelectedImage.size() + ")");
                tvComplete.setEnabled(true);
                tvComplete.setText(String.format("%s(%d/%d)", getString(R.string.action_done), PhotoWallAdapter.mSelectedImage.size(), maxCount));
                tvComplete.setBackgroundResource(R.drawable.bg_complete_enable);
                tvComplete.setPadding( getResources().getDimensionPixelSize(R.dimen.x6), 0,  getResources().getDimensionPixelSize(R.dimen.x6), 0);
            }
        }

    }

    /**
     * Redraws the grid, for example after the selection changed elsewhere; it does nothing before
     * data2View has created the adapter.
     */
    public void refreshData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
