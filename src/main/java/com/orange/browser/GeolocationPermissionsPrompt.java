/*
 * An inline prompt that asks whether a web origin may use location. show stores the origin and
 * callback, fills in the message, checks "remember" and makes the view visible. submitPermission
 * hides the view, shows a toast when the answer is remembered, and passes origin, answer and
 * remember flag to the callback. Views are bound in onFinishInflate, so the prompt must come from
 * an inflated layout before show is called.
 */
package com.orange.browser;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 地理位置权限对话框
 */
public class GeolocationPermissionsPrompt extends RelativeLayout {
    private TextView messageView;
    private Button shareButton;
    private Button dontShareButton;
    private CheckBox rememberCheckBox;
    private GeolocationPermissions.Callback callback;
    private String origin;

    public GeolocationPermissionsPrompt(Context context) {
        this(context, null);
    }

    public GeolocationPermissionsPrompt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setOriginText(CharSequence originText) {
        String messageString = getResources().getString(R.string.geolocation_permissions_prompt_message);
        messageView.setText(String.format(messageString, originText));
    }

    void submitPermission(boolean allow) {
        // Hidden before the callback runs, so the prompt is gone whatever the callback does.
        hide();
        boolean remember = rememberCheckBox.isChecked();
        // A toast appears only for a remembered choice, and its text depends on allow.
        if (remember) {
            int toastResID = allow ? R.string.geolocation_permissions_prompt_toast_allowed : R.string.geolocation_permissions_prompt_toast_disallowed;
            Toast toast = Toast.makeText(getContext(), toastResID, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.show();
        }
        // Receives the full stored origin, not the shortened text shown in the message.
        callback.invoke(origin, allow, remember);
    }

    private void bindViews() {
        messageView = (TextView) findViewById(R.id.message);
        shareButton = (Button) findViewById(R.id.share_button);
        dontShareButton = (Button) findViewById(R.id.dont_share_button);
        rememberCheckBox = (CheckBox) findViewById(R.id.remember);
        shareButton.setOnClickListener(new ShareClickListener(this));
        dontShareButton.setOnClickListener(new DontShareClickListener(this));
    }

    /**
     * 隐藏对话框
     */
    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * 显示对话框
     * 
     * @param origin 页面url
     * @param callback 事件发生是，触发回调函数
     */
    public void show(String origin, GeolocationPermissions.Callback callback) {

        this.origin = origin;
        this.callback = callback;

        // Strip "http://" prefix
        if ("http".equals(Uri.parse(origin).getScheme())) {
            origin = origin.substring(7);
        }

        setOriginText(origin);
        // Reset on every show, so remembering is the default for each new request.
        rememberCheckBox.setChecked(true);
        setVisibility(View.VISIBLE);
    }

    /**
     * 触发该函数，布局完成
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

}
