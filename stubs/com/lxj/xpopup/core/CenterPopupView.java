package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in for XPopup's CenterPopupView (the library is not served here). It keeps only the members
 * that this app calls, under the names the app calls them by: the popup sits centred in a Dialog
 * over the activity and is a LifecycleOwner, resumed while shown and destroyed on dismiss.
 */
public class CenterPopupView extends FrameLayout implements LifecycleOwner {

    /** The container the impl layout sits in. */
    protected FrameLayout popupContentView;
    /** The inflated impl layout's root. */
    protected View ӿ;
    /** The Dialog that hosts the popup, null until shown. */
    protected Dialog ნ;
    private boolean created;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public CenterPopupView(Context context) {
        super(context);
        popupContentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getMaxWidth();
                if (max > 0 && MeasureSpec.getSize(widthMeasureSpec) > max) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(widthMeasureSpec));
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        addView(popupContentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0: as wide as the content. */
    protected int getPopupWidth() {
        return 0;
    }

    /** 0: as high as the content. */
    protected int getPopupHeight() {
        return 0;
    }

    public CenterPopupView show() {
        if (ნ != null) {
            return this;
        }
        if (ӿ == null) {
            ӿ = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, false);
            popupContentView.addView(ӿ);
        }
        ViewGroup.LayoutParams params = popupContentView.getLayoutParams();
        params.width = getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.WRAP_CONTENT;
        params.height = getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
        ნ = new Dialog(getContext());
        ნ.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ნ.setContentView(this);
        Window window = ნ.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ნ.show();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!created) {
            created = true;
            ᗶ();
            ጀ();
        }
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    /** Runs once, when the popup is first shown and its impl layout is attached. */
    protected void ᗶ() {
    }

    /** Runs after ᗶ: the place to size popupContentView. */
    protected void ጀ() {
    }

    /** Dismisses the popup. */
    public void ᡏ() {
        if (ნ != null) {
            ნ.dismiss();
            ნ = null;
        }
        ࡗ();
        onDestroy();
    }

    /** Runs when the popup has been dismissed. */
    protected void ࡗ() {
    }

    protected void onDestroy() {
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
