/*
 * Shows one page of a guide run by GuideActivity, displaying the image at the index passed in the
 * arguments. On most pages a touch released inside a hotspot rectangle opens the next page, or
 * after the last image starts MainActivity and finishes the guide. Pages 9 to 11 instead fill a
 * progress bar over two seconds and then advance on their own. The hotspot comes from a
 * four-number position array that computeImageBounds scales to view coordinates.
 */
package com.drasavel.fantasy.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.main.GuideActivity;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.databinding.FragmentGuideBinding;
import com.jp.promptdialog.util.ScreenMetrics;

public class GuideFragment extends BaseFragment {

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    final FragmentGuideBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide, container, false);
    final Bundle args = getArguments();
    // The same arguments are passed on to the next page, with only the index raised by one.
    final int[] imgResArray = (int[]) args.getSerializable("BUNDLE_KEY_IMG_RES_ARRAY");
    //图片实际位置
    final int[] imgResPosArray = (int[]) args.getSerializable("BUNDLE_KEY_IMG_RES_POS_ARRAY");
    if (imgResPosArray != null && imgResPosArray.length >= 4) {
      computeImageBounds(binding, imgResPosArray);
    }
    final int index = args.getInt("BUNDLE_KEY_IMG_RES_INDEX");
    binding.image.setImageResource(imgResArray[index]);
    // Indices 9 through 11 advance on a timer; every other index waits for a tap.
    if (index < 9 || index > 11) {
      View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
      };

      View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
              float x = event.getX(), y = event.getY();
              //图片实际位置
              if (imgResPosArray != null && imgResPosArray.length >= 4) {
                // Bounds are worked out at touch time, when the image has been measured; before
                // layout its measured height is 0 and top and bottom would both be 0.
                float[] bounds = computeImageBounds(binding, imgResPosArray);
                float left = bounds[0];
                float top = bounds[1];
                float right = bounds[2];
                float bottom = bounds[3];
                // Edges count as inside; touches outside the rectangle do nothing.
                if (x >= left && y >= top && x <= right && y <= bottom) {
                  // Any page before the last opens the next one; the last one hands over to
                  // MainActivity and closes the guide.
                  if (index < imgResArray.length - 1) {
                    ((GuideActivity) getActivity()).showFragment(GuideFragment.class.getName(), args, (index + 1), true, R.anim.activity_enter_anim, R.anim.activity_exit_anim);
                  } else {
                    MainActivity.start((BaseActivity) getActivity());
                    getActivity().finish();
                  }
                }
              }
              break;
          }
          // Returning false leaves the event to the view's own click handling.
          return false;
        }
      };

      binding.getRoot().setOnTouchListener(onTouchListener);

      // Setting a click listener makes the root clickable, so it claims ACTION_DOWN and keeps
      // receiving the gesture through ACTION_UP, which the touch listener needs because it returns
      // false.
      binding.getRoot().setOnClickListener(listener);
    } else {
      //进入后的进度
      binding.getRoot().setOnClickListener(null);
      //持续两秒
      ValueAnimator va = ValueAnimator.ofFloat(0, 1).setDuration(2000);
      va.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          // A page left before its two seconds end has no activity to show the next one.
          if (getActivity() == null) {
            return;
          }
          ((GuideActivity) getActivity()).showFragment(GuideFragment.class.getName(), args, (index + 1), true, R.anim.activity_enter_anim_fade, R.anim.activity_exit_anim_fade);
        }
      });
      va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          //更新进度
          binding.progressBar.setProgress(Math.round(animation.getAnimatedFraction() * 100));
        }
      });
      va.start();
    }

    return binding.getRoot();
  }

  //计算图片边界
  private float[] computeImageBounds(FragmentGuideBinding binding, int[] ratio) {
    int imgHeight = binding.image.getMeasuredHeight();

    float density = ScreenMetrics.getInstance(getActivity()).getMinSideRatio();
    // x values are scaled by density, y values as a share of 667 of the image's measured height;
    // ratio {20,100,300,200} with density 2 and height 1334 gives 40, 200, 600, 400.
    float left = ratio[0] * density, top = (ratio[1] * imgHeight / 667f), right = ratio[2] * density, bottom = ratio[3] * imgHeight / 667f;

    return new float[]{left, top, right, bottom};
  }
}
