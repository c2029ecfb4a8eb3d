/*
 * Shows the activity_time_table layout and does nothing else on creation.
 */
package com.eldator.topschool.timetable;

import android.app.Activity;
import android.os.Bundle;

import com.eldator.topschool.R;

public class TimeTableclass extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
    }
}
