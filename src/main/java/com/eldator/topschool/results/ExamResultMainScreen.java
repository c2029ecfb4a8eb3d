/*
 * A Fragment whose whole view is fragment_exam_result. It inflates the layout with attachToRoot
 * false, because the fragment manager adds the returned view to the container itself.
 */
package com.eldator.topschool.results;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eldator.topschool.R;

public class ExamResultMainScreen extends Fragment {

    public ExamResultMainScreen() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_result, container, false);
    }
}
