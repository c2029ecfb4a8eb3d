/*
 * Loads CLASS_TEST_URL with the intent's USER_ID added as the uid query parameter, which
 * Uri.Builder encodes.
 */
package com.eldator.topschool.menu;

import android.net.Uri;

import com.eldator.constants.Constants;

public class ClassTestWebViewActivity extends WebViewActivity {

    @Override
    protected String getUrl() {
        return Uri.parse(Constants.CLASS_TEST_URL).buildUpon()
                .appendQueryParameter("uid", getIntent().getStringExtra("USER_ID")).toString();
    }
}
