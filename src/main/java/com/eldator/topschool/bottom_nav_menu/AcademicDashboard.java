/*
 * Shows a three-column grid of academic tiles for one user and opens the matching screen when a
 * tile is tapped. onCreateView reads the user id from the arguments and loads the school URL key
 * from the config store. It then builds the tile list with getAcademicDashboard and hands the
 * list, the id and the key to the inner adapter. getAcademicDashboard always lists eight fixed
 * tiles and adds a ninth science tile only when the student's class name starts with one of the
 * listed grades. The adapter's click handler picks its target by the tile's position, so it
 * depends on the exact order in which the tiles are added.
 */
package com.eldator.topschool.bottom_nav_menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldator.constants.Constants;
import com.eldator.notifications.NotificationsActivity;
import com.eldator.topschool.R;
import com.eldator.topschool.assignment.AssignmentActivity;
import com.eldator.topschool.assignment.LearnActivity;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.topschool.drawer.DrawerItem;
import com.eldator.topschool.menu.ClassTestWebViewActivity;
import com.eldator.topschool.menu.DocRepoWebView;
import com.eldator.topschool.menu.PSWebviewActivity;
import com.eldator.topschool.menu.ScienceAppWebviewActivity;
import com.eldator.topschool.results.ExamResultMainScreen;
import com.eldator.topschool.timetable.TimeTableclass;

import java.util.ArrayList;
import java.util.List;

public class AcademicDashboard extends Fragment {

    AcademicDashAdapter academicDashAdapter;
    RecyclerView recyclerView;
    List<DrawerItem> dashboardList;
    StudentDBHelper studentHelper;
    StudentBean studentBean;
    ConfigHelper configHelper;
    ConfigBean schoolURLKey;

    /**
     * Stays "" when the fragment has no arguments; if the arguments lack a USER_ID entry,
     * Bundle.getString sets it to null.
     */
    String userId = "";
    String strURLKey = "";

    /**
     * strClassName is sent as CLASS_NAME to the science screen. strCName holds the matched grade
     * entry and is non-empty only when the science tile is added.
     */
    String strClassName = "";
    String strCName = "";
    /**
     * Class names that add the science tile. Each is compared, ignoring case, with the start of the
     * student's class name, which must end there or go on with a "-".
     */
    private String[] strArrayClass = {"8th", "8", "Grade-VIII", "G8",
            "8th-SB", "VIII-SB", "VIII-SARASWATI", "GRADE VIII",
            "Grade - 8", "8 Th CBSE", "8th (Afternoon)", "VIII", "VIIIth",
            "9th", "9", "Grade-IX", "G9", "9th-SB", "IX-SB", "IX-SARASWATI",
            "GRADE IX", "Grade - 9", "9 Th CBSE", "9th (Afternoon)", "IX", "IXth",
            "10th", "10", "Grade-X", "G10", "10th-SB", "X-SB", "X-SARASWATI",
            "GRADE X", "Grade - 10", "10 Th CBSE", "10th (Afternoon)", "X", "Xth"};

    public AcademicDashboard() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_academic_dashboard, container, false);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            userId = bundle.getString("USER_ID");
        }

        configHelper = new ConfigHelper(getActivity());
        // The property key is per user: the user id, then "_", then Constants.SCHOOL_URL_KEY_INFO.
        // The value read here becomes part of the learn address built in the adapter.
        schoolURLKey = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.SCHOOL_URL_KEY_INFO);
        strURLKey = schoolURLKey.getValue();

        recyclerView = rootView.findViewById(R.id.academicRecyclerView);
        recyclerView.setHasFixedSize(true);
        // With three columns, nine tiles fill three full rows, and eight tiles leave two in the
        // last row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter keeps this same list, so the tile order set in getAcademicDashboard is the
        // order the click handler switches on.
        this.dashboardList = getAcademicDashboard(getActivity());
        academicDashAdapter = new AcademicDashAdapter(getActivity(), dashboardList, userId, strURLKey);
        recyclerView.setAdapter(academicDashAdapter);

        return rootView;
    }

    /**
     * Returns the tiles in the order the click switch expects: notifications at index 0 through
     * the pschool tile at index 7, with science appended at index 8.
     */
    public ArrayList<DrawerItem> getAcademicDashboard(Context context) {
        ArrayList<DrawerItem> academicDashboardList = new ArrayList<DrawerItem>();
        academicDashboardList.add(new DrawerItem(context.getResources().getString(R.string.notification_menu), R.drawable.messages_icon));
        academicDashboardList.add(new DrawerItem(context.getResources().getString(R.string.learn), R.drawable.detailschool));
        academicDashboardList.add(new DrawerItem(context.getResources().getString(R.string.document_repository), R.drawable.doc));
        academicDashboardList.add(new DrawerItem(context.getResources().getString(R.string.timetable_menu), R.drawable.timetable));
        academicDashboardList.add(new DrawerItem(context.getResources().getString(R.string.results), R.drawable.report_card));
        academicDashboardList.add(new DrawerItem(context.getResources().getString(R.string.classtest), R.drawable.weekly_test_icon));
        academicDashboardList.add(new DrawerItem(context.getResources().getString(R.string.assignment), R.drawable.weekly_test_icon));
        academicDashboardList.add(new DrawerItem(context.getResources().getString(R.string.pschool), R.drawable.activity));

        studentBean = new StudentBean();

        studentHelper = new StudentDBHelper(getActivity());
        // If the lookup throws, the empty StudentBean made above is kept rather than null, so the
        // class-name check below still runs on it.
        try {
            studentBean = studentHelper.fetchRecordByUserId(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (studentBean != null) {
            // "IX-A" matches "IX", and "Grade-IX-A" matches "Grade-IX". strClassName keeps the text
            // before the first "-".
            strClassName = studentBean.getClassName().split("-")[0];

            // Entries are tried in array order and the first match wins. For class "IX-A", the
            // test string is "IX-A-"; the entry "IX" compares its 3 characters "IX-" and matches.
            // For class "IXth", the entry "IX" compares "IXt" with "IX-" and fails, so the search
            // goes on to "IXth". regionMatches also fails when the region runs past the end of a
            // string: for class "IX-A", the entry "IX-SB" needs 6 characters but "IX-A-" has only
            // 5.
            for (int i = 0; i < strArrayClass.length; i++) {
                if ((studentBean.getClassName() + "-").regionMatches(true, 0, strArrayClass[i] + "-", 0, strArrayClass[i].length() + 1)) {
                    strCName = strArrayClass[i];
                    break;
                }
            }

            // An empty strCName means no grade entry matched, so the list keeps only the eight
            // fixed tiles.
            if (!strCName.isEmpty()) {
                academicDashboardList.add(new DrawerItem(context.getResources().getString(R.string.science), R.drawable.science_app));
            }
        } else {
            // With no student record, only the eight fixed tiles are returned and strClassName
            // stays "".
            return academicDashboardList;
        }

        return academicDashboardList;
    }

    /**
     * Binds each DrawerItem to a row_item_academic view and starts the screen for that tile when
     * it is tapped.
     */
    public class AcademicDashAdapter extends RecyclerView.Adapter<AcademicDashAdapter.MyViewHolder> {
        public List<DrawerItem> drawerItems = new ArrayList<>();
        Context mContext;
        String userId = "";
        String strURLKey = "";

        public AcademicDashAdapter(Context mContext, List<DrawerItem> drawerItems, String userId, String strURLKey) {
            this.mContext = mContext;
            this.drawerItems = drawerItems;
            this.userId = userId;
            this.strURLKey = strURLKey;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_academic, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            DrawerItem dItem = drawerItems.get(position);

            // The icon is read through Resources.getDrawable with the item's drawable id.
            holder.imgView.setImageDrawable(mContext.getResources().getDrawable(dItem.getIconId()));
            holder.txtName.setText(dItem.getItemName());
            // The listener is set again on every bind, with the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each case number is an index in the list from getAcademicDashboard. Adding
                    // or removing a tile there shifts every later case.
                    switch (position) {
                        case 0:
                            Intent notificationsIntent = new Intent(mContext, NotificationsActivity.class);
                            notificationsIntent.putExtra("USER_ID", userId);
                            mContext.startActivity(notificationsIntent);
                            break;
                        case 1:
                            Intent learnIntent = new Intent(mContext, LearnActivity.class);
                            learnIntent.putExtra("USER_ID", userId);
                            // The learn address is built from the school URL key in the path and
                            // the user id as the uid query parameter.
                            learnIntent.putExtra("learn_url", "https://lms.school-portal.example/" + strURLKey + "/?uid=" + userId);
                            mContext.startActivity(learnIntent);
                            break;
                        case 2:
                            Intent docIntent = new Intent(mContext, DocRepoWebView.class);
                            docIntent.putExtra("USER_ID", userId);
                            mContext.startActivity(docIntent);
                            break;
                        case 3:
                            Intent ttIntent = new Intent(mContext, TimeTableclass.class);
                            ttIntent.putExtra("USER_ID", userId);
                            mContext.startActivity(ttIntent);
                            break;
                        case 4:
                            // Results open as a fragment inside this screen's container instead of
                            // as an activity. The user id goes under the key "USERID" here, not
                            // "USER_ID" as in the other cases.
                            Fragment fragment = new ExamResultMainScreen();
                            Bundle bundle = new Bundle();
                            bundle.putString("USERID", userId);
                            fragment.setArguments(bundle);
                            loadFragment(fragment);
                            break;
                        case 5:
                            Intent intent = new Intent(getActivity(), ClassTestWebViewActivity.class);
                            intent.putExtra("USER_ID", userId);
                            mContext.startActivity(intent);
                            break;
                        case 6:
                            Intent intentAssignment = new Intent(getActivity(), AssignmentActivity.class);
                            intentAssignment.putExtra("USER_ID", userId);
                            mContext.startActivity(intentAssignment);
                            break;
                        case 7:
                            Intent pSchool = new Intent(getActivity(), PSWebviewActivity.class);
                            mContext.startActivity(pSchool);
                            break;
                        // Reached only when the science tile was added at index 8. For class
                        // "IX-A", it sends CLASS_NAME "IX".
                        case 8:
                            Intent scienceApp = new Intent(getActivity(), ScienceAppWebviewActivity.class);
                            scienceApp.putExtra("USER_ID", userId);
                            scienceApp.putExtra("CLASS_NAME", strClassName);
                            startActivity(scienceApp);
                            break;
                    }
                }
            });
        }

        /**
         * Replaces whatever is in frame_academic_container through the host activity's fragment
         * manager. The transaction is added to the back stack with no name, so Back undoes the
         * replacement.
         */
        private void loadFragment(Fragment fragment) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_academic_container, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }

        @Override
        public int getItemCount() {
            // This is 9 when the science tile was added and 8 otherwise.
            return drawerItems.size();
        }

        /**
         * Looks up the icon and label views once for each row so that binding does not search for
         * them again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView imgView;
            TextView txtName;

            public MyViewHolder(View view) {
                super(view);
                imgView = view.findViewById(R.id.imgView);
                txtName = view.findViewById(R.id.txtViewName);
            }
        }
    }
}
