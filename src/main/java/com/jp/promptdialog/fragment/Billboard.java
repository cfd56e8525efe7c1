/*
 * Shows a full-screen card dialog with an avatar, a title, four lines of text and a close button.
 * The setters only store values in fields, and onCreateView binds those fields into the layout
 * once. Setters must therefore be called before the view is created; later calls do not reach the
 * shown view. onStart lightly dims the window and gives it a semi-transparent black background.
 */
package com.jp.promptdialog.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.BillboardBinding;
import com.jp.promptdialog.util.ImageLoader;

/**
 * 广告牌弹框
 */
public class Billboard extends BaseDialogFragment {

    /**
     * Drawable resource ID for the avatar. The error_user_avatar mipmap is passed to ImageLoader
     * as its fallback image.
     */
    private int avatarId;
    private String title;
    private String subtitle;
    private String description;
    private String detail;
    private String content;

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyFullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BillboardBinding b = DataBindingUtil.inflate(inflater, R.layout.billboard, null, false);
        ImageLoader.loadResourceImage(getContext(), avatarId, R.mipmap.error_user_avatar, b.imageViewRectangle, null);
        b.titleText.setText(title);
        // The four strings fill content1 through content4 in this fixed order: subtitle,
        // description, detail, content. A null value shows as empty text.
        b.content1Text.setText(subtitle);
        b.content2Text.setText(description);
        b.content3Text.setText(detail);
        b.content4Text.setText(content);
        b.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return b.getRoot();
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
