/*
 * Shows a full-screen dialog with a ViewPager carousel of AdImpl items, page dots and a close
 * button. setItems and setItemListener may be called before or after the view exists. Early values
 * wait in fields until setupPager builds the AdPagerAdapter; later ones go straight to that
 * adapter. onCreate must run first, because it fills the static density that setupPager uses for
 * the page margin. onStart then dims and tints the window.
 */
package com.jp.promptdialog.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.adapter.AdPagerAdapter;
import com.jp.promptdialog.listener.DotPageListener;
import com.jp.promptdialog.entity.AdImpl;
import com.jp.promptdialog.util.DensityUtil;
import com.jp.promptdialog.util.ScreenMetrics;
import com.jp.promptdialog.widget.DotLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示广告
 */
public class Banner<T extends AdImpl> extends BaseDialogFragment {

    /**
     * Static, so it is shared by every Banner, and each onCreate overwrites it with the current
     * min-side ratio.
     */
    private static float density;

    private AdPagerAdapter adapter;
    private AdPagerAdapter.OnAdClickListener itemListener;
    private final List<T> items = new ArrayList<>();

    private void setupPager(View root) {
        ViewPager pager = (ViewPager) root.findViewById(R.id.view_pager);
        ImageView closeView = (ImageView) root.findViewById(R.id.close);
        DotLayout dotLayout = (DotLayout) root.findViewById(R.id.dot_layout);

        adapter = new AdPagerAdapter<>(getContext(), items, pager, new DotPageListener(dotLayout));
        if (itemListener != null) {
            adapter.setClickListener(itemListener);
        }
        // Keeps up to three pages alive on each side of the current one and lets pages draw
        // outside the pager's bounds. The gap between pages is 40 scaled by density.
        pager.setOffscreenPageLimit(3);
        pager.setClipChildren(false);
        pager.setPageMargin(Math.round(40 * density));
        pager.setAdapter(adapter);

        /*
         * 控制viewpager宽度
         * 宽度为：min(屏幕宽度*60%, 300dp)
         */
        float width = ScreenMetrics.getInstance(getContext()).getWidthPixels() * 0.6F;
        // Example: on a 1080-pixel-wide screen, 60% gives 648 pixels. That width is kept unless
        // 300dp converts to fewer pixels on the device.
        float maxWidth = DensityUtil.dpToPx(300, ScreenMetrics.getInstance(getContext()).getDensity());
        if (width > maxWidth) {
            width = maxWidth;
        }
        pager.getLayoutParams().width = Math.round(width);

        dotLayout.setupDots(pager, true, 0);
        // Opens on the second page (index 1), not the first, after the dots have been bound to the
        // pager.
        pager.setCurrentItem(1);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setItemListener(AdPagerAdapter.OnAdClickListener listener) {
        itemListener = listener;
        if (adapter != null) {
            adapter.setClickListener(listener);
        }
    }

    /**
     * A null list is ignored. Any other list, even an empty one, replaces the items, and the
     * adapter is refreshed only if setupPager has already created it.
     */
    public void setItems(List<T> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        density = ScreenMetrics.getInstance(getContext()).getMinSideRatio();
        setStyle(STYLE_NORMAL, R.style.MyFullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.banner, container);
        setupPager(root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.1f;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.black_60percent);
        }
    }
}
