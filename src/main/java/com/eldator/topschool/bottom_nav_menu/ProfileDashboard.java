/*
 * Shows the profile tab by inflating fragment_profile_dashboard; it reads no arguments and holds
 * no state.
 */
package com.eldator.topschool.bottom_nav_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eldator.topschool.R;

public class ProfileDashboard extends Fragment {

    public ProfileDashboard() {
        // Required empty public constructor
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile_dashboard, container, false);
    }
}
