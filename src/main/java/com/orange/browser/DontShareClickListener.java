package com.orange.browser;

import android.view.View;

/**
 * The prompt's don't share button: refuses the origin the location.
 */
class DontShareClickListener implements View.OnClickListener {
    final GeolocationPermissionsPrompt prompt;

    DontShareClickListener(GeolocationPermissionsPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(View v) {
        this.prompt.submitPermission(false);
    }
}
