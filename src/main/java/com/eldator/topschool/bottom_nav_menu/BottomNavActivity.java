package com.eldator.topschool.bottom_nav_menu;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldator.topschool.R;

/**
 * The start: the academic tab in frame_academic_container, with a profile tab beside it.
 */
public class BottomNavActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_nav);
        findViewById(R.id.tabAcademic).setOnClickListener(v -> showAcademic());
        findViewById(R.id.tabProfile).setOnClickListener(v -> show(new ProfileDashboard()));
        if (savedInstanceState == null) {
            showAcademic();
        }
    }

    private void showAcademic() {
        // Opened from the launcher icon there is no USER_ID; "" matches no student record.
        String userId = getIntent().getStringExtra("USER_ID");
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", userId == null ? "" : userId);
        Fragment fragment = new AcademicDashboard();
        fragment.setArguments(bundle);
        show(fragment);
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_academic_container, fragment)
                .commit();
    }
}
