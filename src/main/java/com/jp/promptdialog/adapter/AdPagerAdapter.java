/*
 * Builds the pages of a looping ad pager: the base adapter calls createView once per item while it
 * is being built, and each page is an inflated layout whose image is sized from the screen width
 * and loaded through ImageLoader. A click on a page goes to the listener given to
 * setClickListener, together with the item that page was built from.
 */
package com.jp.promptdialog.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.entity.AdImpl;
import com.jp.promptdialog.util.DensityUtil;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.List;

public class AdPagerAdapter<T extends AdImpl> extends LoopPagerAdapter<T> {

    public interface OnAdClickListener<T>{
        void onItemClick(View view, T data);
    }

    private OnAdClickListener<T> clickListener;

    public AdPagerAdapter(Context context, List<T> data, ViewPager viewPager, ViewPager.OnPageChangeListener onPageChangeListener) {
        super(context, data, viewPager, onPageChangeListener);
    }

    /**
     * Runs from inside the base constructor, before this class's own fields are set, so the click
     * listener is read when a click happens rather than captured here.
     */
    @Override
    protected View createView(final T item) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.fragment_ad, null, false);
        ImageView img = (ImageView) contentView.findViewById(R.id.img);

        // 图片宽度取屏幕宽度的60%，最大不超过300dp
        float width = ScreenMetrics.getInstance(context).getWidthPixels() * 0.6f;
        float maxWidth = DensityUtil.dpToPx(300, ScreenMetrics.getInstance(context).getDensity());

        // Example: a 1080 px screen at density 3 gives 648 px against a 900 px cap, so 648; at
        // 1440 px and density 2 it is 864 against 600, so 600.
        width = width > maxWidth ? maxWidth : width;

        ViewGroup.LayoutParams lp = img.getLayoutParams();
        lp.width = Math.round(width);
        float ratio = ScreenMetrics.getInstance(context).getDensity();
        int sizeW = DensityUtil.dpToPx(240, ratio);
        int sizeH = DensityUtil.dpToPx(257, ratio);
        String url = null;
        if (item != null && item.getImageUrl() != null && !item.getImageUrl().isEmpty()) {
            url = item.getImageUrl();
        } else {
            url = context.getString(R.string.app_name);
        }
        ImageLoader.loadImageWithPlaceholder(context, url, R.mipmap.error_player_avatar, img, null, sizeW, sizeH);

        // The padded copies at either end wrap the same item object, so a click on a copy reports
        // the same item as its original page.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, item);
                }
            }
        });
        return contentView;
    }

    public void setClickListener(OnAdClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }
}
