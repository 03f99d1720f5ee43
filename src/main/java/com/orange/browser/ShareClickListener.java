package com.orange.browser;

import android.view.View;

/**
 * The prompt's share button: lets the origin have the location.
 */
class ShareClickListener implements View.OnClickListener {
    final GeolocationPermissionsPrompt prompt;

    ShareClickListener(GeolocationPermissionsPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(View v) {
        this.prompt.submitPermission(true);
    }
}
