package de.landavel.safes.kid.parent;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_accessibility_need = 2131165333;

    public static int ic_arrow_back = 2131165338;

    public static int ic_back = 2131165339;

    public static int ic_battery_optimization_need = 2131165340;

    public static int ic_child_avatar = 2131165349;

    public static int ic_contact_need = 2131165358;

    public static int ic_device_admin_need = 2131165360;

    public static int ic_expand_right = 2131165366;

    public static int ic_grant_accessibility = 2131165370;

    public static int ic_grant_battery_optimization = 2131165371;

    public static int ic_grant_contacts = 2131165372;

    public static int ic_grant_device_admin = 2131165373;

    public static int ic_grant_display_overlay = 2131165374;

    public static int ic_grant_install_unknown_apps = 2131165375;

    public static int ic_grant_location = 2131165376;

    public static int ic_grant_phone = 2131165377;

    public static int ic_grant_sms = 2131165378;

    public static int ic_grant_usage_access = 2131165379;

    public static int ic_location_need = 2131165388;

    public static int ic_overlay_need = 2131165398;

    public static int ic_permission_granted = 2131165399;

    public static int ic_permission_not_granted = 2131165400;

    public static int ic_phone_need = 2131165401;

    public static int ic_protect = 2131165402;

    public static int ic_sms_need = 2131165409;

    public static int ic_uninstall = 2131165412;

    public static int ic_unprotect = 2131165414;

    public static int ic_usage_access_need = 2131165415;

    public static int ic_why_permissions = 2131165416;

    public static int ip_copy = 2131165418;

    public static int pic_protect = 2131165455;

    public static int pic_unprotect = 2131165458;

    private drawable() {
    }
  }

  public static final class string {
    public static int accessibility = 2131689499;

    public static int accessibility_permission_reason = 2131689503;

    public static int accessibility_service = 2131689504;

    public static int battery_optimization = 2131689535;

    public static int battery_optimization_permission_reason = 2131689536;

    public static int call_permission_reason = 2131689545;

    public static int cancel = 2131689547;

    public static int child_phone = 2131689554;

    public static int chromebook_ip = 2131689555;

    public static int contact = 2131689579;

    public static int contact_permission_reason = 2131689581;

    public static int contacts = 2131689582;

    public static int device_admin = 2131689599;

    public static int device_admin_permission_reason = 2131689601;

    public static int grant_permission = 2131689634;

    public static int install_unknown_apps = 2131689645;

    public static int location = 2131689652;

    public static int location_permission_reason = 2131689654;

    public static int no_access = 2131689720;

    public static int not_Granted_permission_count = 2131689724;

    public static int not_Granted_permissions_count = 2131689725;

    public static int notification = 2131689730;

    public static int notification_permission_reason = 2131689731;

    public static int overlay_permission_reason = 2131689741;

    public static int permission_auto = 2131689752;

    public static int permission_denied_contact_title = 2131689759;

    public static int permission_denied_install_unknown_apps_title = 2131689761;

    public static int permission_denied_location_title = 2131689762;

    public static int permission_denied_phone_title = 2131689763;

    public static int permission_denied_sms_title = 2131689764;

    public static int permission_grant_accessibility_service_title = 2131689766;

    public static int permission_grant_battery_optimization_title = 2131689767;

    public static int permission_grant_contact_title = 2131689768;

    public static int permission_grant_device_admin_title = 2131689769;

    public static int permission_grant_install_from_unknown_source = 2131689770;

    public static int permission_grant_location_title = 2131689771;

    public static int permission_grant_overlay_title = 2131689772;

    public static int permission_grant_phone_title = 2131689773;

    public static int permission_grant_sms_title = 2131689774;

    public static int permission_grant_usage_access_title = 2131689775;

    public static int permission_status = 2131689786;

    public static int phone = 2131689788;

    public static int phone_call = 2131689789;

    public static int phone_state = 2131689791;

    public static int protected_desc = 2131689798;

    public static int protectedd = 2131689799;

    public static int sms = 2131689819;

    public static int sms_permission_reason = 2131689821;

    public static int system_alert_window = 2131689833;

    public static int uninstall = 2131689846;

    public static int uninstall_confirm_dialog_desc = 2131689847;

    public static int uninstall_desc = 2131689848;

    public static int unprotected = 2131689852;

    public static int unprotected_desc = 2131689853;

    public static int usage_access = 2131689856;

    public static int usage_access_permission_reason = 2131689858;

    public static int why_need_permissions = 2131689864;

    public static int why_permissions = 2131689865;

    private string() {
    }
  }
}
