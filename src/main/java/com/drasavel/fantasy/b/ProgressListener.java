package com.drasavel.fantasy.b;

public interface ProgressListener {
    /**
     * 进度更新的回调方法
     *
     * @param itemIndex    item索引
     * @param valuePercent 百分比进度
     */
    void onProgress(int itemIndex, float valuePercent);
}
