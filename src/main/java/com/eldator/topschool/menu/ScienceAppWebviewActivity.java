/*
 * Loads SCIENCE_APP_URL with two query parameters taken from the intent: uid from USER_ID and
 * class from CLASS_NAME, each encoded by Uri.Builder.
 */
package com.eldator.topschool.menu;

import android.net.Uri;

import com.eldator.constants.Constants;

public class ScienceAppWebviewActivity extends WebViewActivity {

    @Override
    protected String getUrl() {
        return Uri.parse(Constants.SCIENCE_APP_URL).buildUpon()
                .appendQueryParameter("uid", getIntent().getStringExtra("USER_ID"))
                .appendQueryParameter("class", getIntent().getStringExtra("CLASS_NAME")).toString();
    }
}
