/*
 * Connects the settings layout to SettingPageActivity: the constructor looks up each required view
 * by id, casts it to the field's declared type and stores it in the activity's package-private
 * fields, then attaches click listeners to the delete-database and logout rows. unbind reverses
 * this, nulling every field and detaching both listeners, and works only once because it clears
 * target first.
 */
package com.quametec.bit.quametec.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class SettingPageActivity_ViewBinding implements Unbinder {
  private SettingPageActivity target;

  private View deleteDatabaseView;

  private View logoutView;

  /**
   * Each findRequiredViewAsType call carries a description naming the field, which ButterKnife
   * reports when the id is missing from source or the view has another type, so a renamed layout
   * id fails here rather than later as a null field.
   */
  public SettingPageActivity_ViewBinding(final SettingPageActivity target, View source) {
    this.target = target;

    View view;
    target.catlinearLayoutCreate = Utils.findRequiredViewAsType(source, R.id.ly_category_create, "field 'catlinearLayoutCreate'", LinearLayout.class);
    target.catlinearLayoutEdit = Utils.findRequiredViewAsType(source, R.id.ly_category_edit, "field 'catlinearLayoutEdit'", LinearLayout.class);
    target.reminderSwitch = Utils.findRequiredViewAsType(source, R.id.sw_for_notification, "field 'reminderSwitch'", Switch.class);
    target.CustomAlarm = Utils.findRequiredViewAsType(source, R.id.Custom_Alarm, "field 'CustomAlarm'", LinearLayout.class);
    target.TV_CustomTime = Utils.findRequiredViewAsType(source, R.id.tv_CustomTime, "field 'TV_CustomTime'", TextView.class);
    target.TV_custom_time_header = Utils.findRequiredViewAsType(source, R.id.tv_custom_time_header, "field 'TV_custom_time_header'", TextView.class);
    target.PinLayout = Utils.findRequiredViewAsType(source, R.id.Pin_Code_Lock, "field 'PinLayout'", LinearLayout.class);
    target.lockTitle = Utils.findRequiredViewAsType(source, R.id.tv_lock_screen_title, "field 'lockTitle'", TextView.class);
    target.lockCont = Utils.findRequiredViewAsType(source, R.id.tv_lock_screen_contact, "field 'lockCont'", TextView.class);
    target.tv_security_title = Utils.findRequiredViewAsType(source, R.id.tv_setting_security, "field 'tv_security_title'", TextView.class);
    target.tv_deleteDatabase = Utils.findRequiredViewAsType(source, R.id.tv_deleteDatabase, "field 'tv_deleteDatabase'", TextView.class);
    target.tv_noti1 = Utils.findRequiredViewAsType(source, R.id.tv_setting_noti1, "field 'tv_noti1'", TextView.class);
    target.tv_noti2 = Utils.findRequiredViewAsType(source, R.id.tv_setting_noti2, "field 'tv_noti2'", TextView.class);
    target.tv_noti3 = Utils.findRequiredViewAsType(source, R.id.tv_setting_noti3, "field 'tv_noti3'", TextView.class);
    target.tv_noti_time = Utils.findRequiredViewAsType(source, R.id.tv_setting_noti1_time, "field 'tv_noti_time'", TextView.class);
    target.tv_category_create = Utils.findRequiredViewAsType(source, R.id.tv_setting_category_create, "field 'tv_category_create'", TextView.class);
    target.tv_category_update = Utils.findRequiredViewAsType(source, R.id.tv_setting_category_update, "field 'tv_category_update'", TextView.class);
    target.tv_category_type = Utils.findRequiredViewAsType(source, R.id.tv_setting_category_type, "field 'tv_category_type'", TextView.class);
    target.tv_auto_sync_title = Utils.findRequiredViewAsType(source, R.id.tv_data_auto_sync, "field 'tv_auto_sync_title'", TextView.class);
    target.tv_auto_sync_message = Utils.findRequiredViewAsType(source, R.id.tv_auto_sync_message, "field 'tv_auto_sync_message'", TextView.class);
    target.switch_auto_sync = Utils.findRequiredViewAsType(source, R.id.switch_auto_sync, "field 'switch_auto_sync'", Switch.class);
    target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    // The two rows share the local view variable but are each kept in their own field so unbind
    // can remove their listeners; the lookup label names customClick, and each listener object is
    // built with both this binding and the target.
    view = Utils.findRequiredView(source, R.id.ly_deleteDatabase, "method 'customClick'");
    deleteDatabaseView = view;
    view.setOnClickListener(new DeleteDatabaseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ly_logout, "method 'customClick'");
    logoutView = view;
    view.setOnClickListener(new LogoutClickListener(this, target));
  }

  @Override
  public void unbind() {
    SettingPageActivity target = this.target;
    // A second call fails here, because the first call set target to null just below before
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references; code in SettingPageActivity
    // that touches a bound field from then on would throw a NullPointerException.
    target.catlinearLayoutCreate = null;
    target.catlinearLayoutEdit = null;
    target.reminderSwitch = null;
    target.CustomAlarm = null;
    target.TV_CustomTime = null;
    target.TV_custom_time_header = null;
    target.PinLayout = null;
    target.lockTitle = null;
    target.lockCont = null;
    target.tv_security_title = null;
    target.tv_deleteDatabase = null;
    target.tv_noti1 = null;
    target.tv_noti2 = null;
    target.tv_noti3 = null;
    target.tv_noti_time = null;
    target.tv_category_create = null;
    target.tv_category_update = null;
    target.tv_category_type = null;
    target.tv_auto_sync_title = null;
    target.tv_auto_sync_message = null;
    target.switch_auto_sync = null;
    target.tv_logout = null;

    // Listeners are removed before the view references are dropped, so the rows stop responding to
    // taps.
    deleteDatabaseView.setOnClickListener(null);
    deleteDatabaseView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
