package com.eldator.topschool.assignment;

import com.eldator.topschool.menu.WebViewActivity;

/** Shows the learn_url that the academic tile puts in the intent. */
public class LearnActivity extends WebViewActivity {

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("learn_url");
    }
}
