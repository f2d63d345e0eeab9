package com.quaralix.jiajiaclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaralix.jiajiaclient.ui.activity.WebViewActivity;

/**
 * 文字工具：关键字变色、协议链接、隐藏输入法
 */
public class MyTextUtil {

    /**
     * WebViewActivity "type" of the first and the second link: 1 隐私政策, 3 用户/服务协议 (the same
     * pages as SettingActivity's privacy and user protocol rows).
     */
    private static final int[] LINK_TYPES = {1, 3};

    public static void hideInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Every occurrence of key in text gets color.
     */
    public static CharSequence matcherSearchTitle(int color, String text, String key) {
        return matcherSearchTextA(color, text, key);
    }

    public static CharSequence matcherSearchColor(int color, String text, String key) {
        return matcherSearchTextA(color, text, key);
    }

    public static CharSequence matcherSearchText(int color, String text, String key) {
        return matcherSearchTextA(color, text, key);
    }

    /**
     * Every occurrence of each key in text gets color; empty keys are skipped.
     */
    public static CharSequence matcherSearchTextA(int color, String text, String... keys) {
        SpannableString span = new SpannableString(StringUtil.getString(text));
        String content = span.toString();
        for (String key : keys) {
            if (StringUtil.getString(key).isEmpty()) continue;
            int start = content.indexOf(key);
            while (start >= 0) {
                span.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = content.indexOf(key, start + key.length());
            }
        }
        return span;
    }

    /**
     * Colours link1 and link2 inside text with the colour resource colorRes and makes them
     * clickable: link1 opens the privacy policy, link2 the user agreement, in WebViewActivity.
     */
    public static CharSequence matcherSearchOnclickLink(TextView textView, Activity activity, int colorRes,
                                                        String text, String link1, String link2) {
        return onclickLink(textView, activity, activity.getResources().getColor(colorRes), text, link1, link2);
    }

    /**
     * The same with the colour given as text, e.g. "#FF3A7AF6".
     */
    public static CharSequence matcherSearchOnclickLink(TextView textView, Activity activity, String color,
                                                        String text, String link1, String link2) {
        return onclickLink(textView, activity, Color.parseColor(color), text, link1, link2);
    }

    private static CharSequence onclickLink(TextView textView, final Activity activity, final int color,
                                            String text, String... links) {
        SpannableString span = new SpannableString(StringUtil.getString(text));
        String content = span.toString();
        for (int i = 0; i < links.length; i++) {
            final int type = LINK_TYPES[i];
            String link = links[i];
            if (StringUtil.getString(link).isEmpty()) continue;
            int start = content.indexOf(link);
            while (start >= 0) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("type", type));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = content.indexOf(link, start + link.length());
            }
        }
        // Links react to taps only with a movement method; the highlight stays invisible.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        return span;
    }
}
