/*
 * Declares a Fragment holding package-private view fields that mirror those SettingPageActivity
 * binds, with no layout inflation, binding or listener code of its own.
 */
package com.quametec.bit.quametec.setting;

import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SettingPageFragment extends Fragment {

    /**
     * spaceView has no counterpart in the activity, and unlike it this class has no tv_noti_time
     * or tv_logout field.
     */
    TextView spaceView;
    TextView tv_deleteDatabase;
    TextView tv_noti1;
    TextView tv_noti2;
    TextView tv_noti3;
    TextView tv_category_create;
    TextView tv_category_update;
    TextView tv_category_type;
    TextView tv_auto_sync_title, tv_auto_sync_message;
    Switch switch_auto_sync;

    LinearLayout catlinearLayoutCreate;
    LinearLayout catlinearLayoutEdit;
    Switch reminderSwitch;
    LinearLayout CustomAlarm;
    TextView TV_CustomTime;
    TextView TV_custom_time_header;
    LinearLayout PinLayout;
    TextView lockTitle;
    TextView lockCont;
    TextView tv_security_title;

    void deleteDatabase() {
        throw null;
    }

}
