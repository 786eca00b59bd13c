/*
 * Binds SettingPageFragment's view fields to views looked up by id under a root view. It also
 * wires the delete-database row to the fragment's deleteDatabase through
 * FragmentDeleteDatabaseListener. Every lookup is required, so the constructor must get a root
 * that already holds all these ids. unbind reverses the work by nulling each field and detaching
 * the click listener. unbind may run only once per binding.
 */
package com.quametec.bit.quametec.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class SettingPageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind call is detected.
   */
  private SettingPageFragment target;

  /**
   * Kept only so unbind can remove its click listener; the fragment has no field for this view.
   */
  private View deleteDatabaseView;

  public SettingPageFragment_ViewBinding(final SettingPageFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class. The quoted description names the field in that error.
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
    target.spaceView = Utils.findRequiredViewAsType(source, R.id.spaceView, "field 'spaceView'", TextView.class);
    target.tv_deleteDatabase = Utils.findRequiredViewAsType(source, R.id.tv_deleteDatabase, "field 'tv_deleteDatabase'", TextView.class);
    target.tv_noti1 = Utils.findRequiredViewAsType(source, R.id.tv_setting_noti1, "field 'tv_noti1'", TextView.class);
    target.tv_noti2 = Utils.findRequiredViewAsType(source, R.id.tv_setting_noti2, "field 'tv_noti2'", TextView.class);
    target.tv_noti3 = Utils.findRequiredViewAsType(source, R.id.tv_setting_noti3, "field 'tv_noti3'", TextView.class);
    target.tv_category_create = Utils.findRequiredViewAsType(source, R.id.tv_setting_category_create, "field 'tv_category_create'", TextView.class);
    target.tv_category_update = Utils.findRequiredViewAsType(source, R.id.tv_setting_category_update, "field 'tv_category_update'", TextView.class);
    target.tv_category_type = Utils.findRequiredViewAsType(source, R.id.tv_setting_category_type, "field 'tv_category_type'", TextView.class);
    target.tv_auto_sync_title = Utils.findRequiredViewAsType(source, R.id.tv_data_auto_sync, "field 'tv_auto_sync_title'", TextView.class);
    target.tv_auto_sync_message = Utils.findRequiredViewAsType(source, R.id.tv_auto_sync_message, "field 'tv_auto_sync_message'", TextView.class);
    target.switch_auto_sync = Utils.findRequiredViewAsType(source, R.id.switch_auto_sync, "field 'switch_auto_sync'", Switch.class);

    // The description says "method" because this view is looked up only to receive clicks, not
    // stored on the fragment.
    deleteDatabaseView = Utils.findRequiredView(source, R.id.ly_deleteDatabase, "method 'deleteDatabase'");
    deleteDatabaseView.setOnClickListener(new FragmentDeleteDatabaseListener(this, target));
  }

  @Override
  public void unbind() {
    SettingPageFragment target = this.target;
    // A repeated unbind fails here instead of touching fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, the binding already counts as released.
    this.target = null;

    // Nulling the fields drops the fragment's references to these views, so they can be collected
    // while the fragment object lives on.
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
    target.spaceView = null;
    target.tv_deleteDatabase = null;
    target.tv_noti1 = null;
    target.tv_noti2 = null;
    target.tv_noti3 = null;
    target.tv_category_create = null;
    target.tv_category_update = null;
    target.tv_category_type = null;
    target.tv_auto_sync_title = null;
    target.tv_auto_sync_message = null;
    target.switch_auto_sync = null;

    // Detaching the listener drops the view's reference to the listener, which holds both this
    // binding and the fragment.
    deleteDatabaseView.setOnClickListener(null);
    deleteDatabaseView = null;
  }
}
