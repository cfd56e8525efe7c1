/*
 * Reads and writes plain text on the system clipboard through ClipboardManager.
 */
package com.drasavel.fantasy.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static String getClipboardText(Context context) {

        ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clipData = clipboardManager.getPrimaryClip();
        // Stays null when there is no clip, the clip has no items, or its first item has no text;
        // only the first item is ever read.
        String clipboardText = null;
        if(clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if(item != null && item.getText() != null) {
                clipboardText = item.getText().toString();
            }
        }

        return clipboardText;
    }

    public static void setClipboardText(Context context, String content) {

        ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the whole primary clip with a single plain-text item that holds content under a
        // fixed label.
        final ClipData clipData = ClipData.newPlainText("Simple test", content);
        clipboardManager.setPrimaryClip(clipData);


    }
}
