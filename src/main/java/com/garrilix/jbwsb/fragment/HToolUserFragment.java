/*
 * Shows the user page of a bundled H5 app inside a web view and turns actions sent from that page
 * into native screens. onCreateView inflates the layout and, one second later, builds the web view
 * into webLay, loads the page address and attaches a JsBridge whose callback is this fragment.
 * When the page reports an action, onPageAction picks one of five open methods, each of which
 * launches WebViewActivity on a fixed address. Once the web view exists, it follows the fragment's
 * pause, resume and destroy calls.
 */
package com.garrilix.jbwsb.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.common.webview.JsBridge;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.jsjbb.R;
import com.garrilix.walk.base.BaseFragment;

import unnamed.JsCallback;
import unnamed.Logger;
import unnamed.Task;
import unnamed.UiHandler;
import unnamed.WebLoadingListener;

public class HToolUserFragment extends BaseFragment implements View.OnClickListener, JsCallback, WebLoadingListener {
    private FrameLayout webContainer;
    private JLWebView webView;
    /**
     * The default page is a route inside the bundled asset app; fragment arguments can replace it
     * before the web view loads.
     */
    private String url = "file:///android_asset/h5/index.html#/pages/navbar/user";
    private String tag = "HToolSportsFragment";
    /**
     * The host activity, captured in onCreateView; it is used to build the web view and bridge and
     * to start the opened screens.
     */
    private FragmentActivity activity;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "H5我的界面";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        final View view = inflater.inflate(R.layout.fragment_tool_user_h, container, false);
        Bundle bundle = getArguments();
        // When arguments exist but hold no url key, the address becomes the empty string rather
        // than the asset default.
        if (bundle != null) {
            url = bundle.getString("url", "");
        }
        // The web view is built one second after the layout is inflated
        UiHandler.postDelayed(new Task() {
            @Override
            public void run() {
                // The fragment may have gone away during the delay, so the check comes first;
                // until this task runs, webView stays null and onPause and onResume do nothing.
                if (isInvalid()) {
                    return;
                }
                initWebView(view);
            }
        }, 1000L);
        return view;
    }

    @Override
    public void onDestroy() {
        // initWebView sets webView and webContainer together, so a non-null webView means the
        // container is there too; clearing the field afterwards keeps later onPause and onResume
        // from touching a destroyed view.
        if (webView != null) {
            webView.destroy();
            webContainer.removeView(webView);
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPageAction(String action) {
        // Action names come from the page's script through the JsBridge callback; each match is
        // posted through UiHandler so the screen opens from that queue instead of inside the
        // bridge call. Any other name, null included, is ignored.
        if (TextUtils.equals("pagekefu", action)) {
            UiHandler.post(new Task() {
                @Override
                public void run() {
                    openFeedback();
                }
            });
        } else if (TextUtils.equals("pageProtocol", action)) {
            UiHandler.post(new Task() {
                @Override
                public void run() {
                    openUserAgreement();
                }
            });
        } else if (TextUtils.equals("pagePrivacy", action)) {
            UiHandler.post(new Task() {
                @Override
                public void run() {
                    openPrivacy();
                }
            });
        } else if (TextUtils.equals("pagePermissions", action)) {
            UiHandler.post(new Task() {
                @Override
                public void run() {
                    openPermissions();
                }
            });
        } else if (TextUtils.equals("pageSDKIntroduce", action)) {
            UiHandler.post(new Task() {
                @Override
                public void run() {
                    openSdkIntroduce();
                }
            });
        }
    }

    @Override
    public void applyImmersion() {
        // Gives this screen a white status bar and a white navigation bar with dark icons on both;
        // init applies the settings.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor("#ffffff");
        mImmersionBar.navigationBarColor("#ffffff");
        mImmersionBar.navigationBarDarkIcon(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
    }

    @Override
    public void onReceivedTitle(String title) {
    }

    @Override
    public void onLoadError() {
    }

    /**
     * Each open method first returns without effect when the activity is missing or finishing or
     * the fragment is detached, because Fragment.startActivity needs an attached fragment.
     */
    private void openFeedback() {
        if (isUnavailable()) {
            return;
        }
        // The local starts empty, so the fixed chat address below is the one passed on.
        String url = "";
        if (TextUtils.isEmpty(url)) {
            url = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN";
        }
        // WebViewActivity gets its extras under the keys Url, Title, Task and isShowClose; every
        // open method sets these same four, differing only in address and title.
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "意见反馈");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the user agreement page with the same guard and extras as openFeedback.
     */
    private void openUserAgreement() {
        if (isUnavailable()) {
            return;
        }
        String url = "";

        if (TextUtils.isEmpty(url)) {
            url = "https://agreements.example/xieyi/sdyonghu/index.html?id=497";
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "用户协议");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the privacy page with the same guard and extras as openFeedback.
     */
    private void openPrivacy() {
        if (isUnavailable()) {
            return;
        }
        String url = "";

        if (TextUtils.isEmpty(url)) {
            url = "https://agreements.example/xieyi/yinsi/index.html?id=497";
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "隐私政策");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the app permission page with the same guard and extras as openFeedback.
     */
    private void openPermissions() {
        if (isUnavailable()) {
            return;
        }
        String url = "";

        if (TextUtils.isEmpty(url)) {
            url = "https://permissions.example/quanxian/index.html";
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "应用权限说明");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the third-party SDK page with the same guard and extras as openFeedback.
     */
    private void openSdkIntroduce() {
        if (isUnavailable()) {
            return;
        }
        String url = "";

        if (TextUtils.isEmpty(url)) {
            url = "https://agreements.example/xieyi/sdk/index.html?id=497";
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "第三方SDK");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * activity comes from getActivity in onCreateView and is null if the view was never created;
     * isAdded covers a fragment that has since been detached.
     */
    private boolean isUnavailable() {
        return activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded();
    }

    private void initWebView(View parent) {
        // webLay is the container in fragment_tool_user_h that hosts the page.
        webContainer = parent.findViewById(R.id.webLay);
        webView = new JLWebView(activity, activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        JsBridge jsBridge = new JsBridge(activity);
        jsBridge.setCallback(this);
        // Registered under the name android, so the page's script reaches the bridge as
        // window.android.
        webView.addJavascriptInterface(jsBridge, "android");
        // resumeTimers restarts the JavaScript timers shared by all web views in the process, in
        // case another web view had paused them.
        webView.resumeTimers();
        webView.loadUrl(url);
        webView.setWebLoadingListener(this);
        Logger.info(tag, "loadUrl = " + url);
        // Clears anything the layout placed in the container before the web view is added, so only
        // this web view is shown.
        webContainer.removeAllViews();
        webContainer.addView(webView);
    }

}
