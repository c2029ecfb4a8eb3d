/*
 * Loads the fixed PSCHOOL_URL and reads nothing from the intent.
 */
package com.eldator.topschool.menu;

import com.eldator.constants.Constants;

public class PSWebviewActivity extends WebViewActivity {

    @Override
    protected String getUrl() {
        return Constants.PSCHOOL_URL;
    }
}
