/*
 * Shows the activity_assignment layout and does nothing else on creation.
 */
package com.eldator.topschool.assignment;

import android.app.Activity;
import android.os.Bundle;

import com.eldator.topschool.R;

public class AssignmentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment);
    }
}
