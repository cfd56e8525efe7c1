package io.github.lijunguan.imgselector;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for imgselector's ImageSelector, which no registry serves: only the members the app
 * calls. startSelect opens ImageSelectorActivity for result with REQUEST_SELECT_IMAGE; the picked
 * images' file paths come back as a String list under SELECTED_RESULT.
 */
public class ImageSelector {

    public static final int REQUEST_SELECT_IMAGE = 0x1024;
    public static final String SELECTED_RESULT = "selected_result";
    static final String EXTRA_MAX_COUNT = "max_count";

    private static ImageSelector instance;
    private int maxCount = 9;

    public static synchronized ImageSelector getInstance() {
        if (instance == null) {
            instance = new ImageSelector();
        }
        return instance;
    }

    public ImageSelector setSelectModel(int model) {
        return this;
    }

    public ImageSelector setToolbarColor(int color) {
        return this;
    }

    public ImageSelector setShowCamera(boolean showCamera) {
        return this;
    }

    public ImageSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImageSelector setGridColumns(int columns) {
        return this;
    }

    public void startSelect(Activity activity) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }
}
