package de.landavel.safes.kid.chat;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_announcement_chat = 2131165335;
    public static int ic_chat_back = 2131165347;
    public static int ic_group_chat = 2131165380;
    public static int ic_message_retry = 2131165389;
    public static int ic_new_message = 2131165391;
    public static int ic_sent_message = 2131165404;
    public static int no_message = 2131165419;
  }

  public static final class string {
    private string() {}

    public static int admin = 2131689508;
    public static int can_send_messages = 2131689546;
    public static int compose_new_messages = 2131689578;
    public static int default_group_name = 2131689593;
    public static int deleted_account = 2131689597;
    public static int group_size = 2131689635;
    public static int messages = 2131689714;
    public static int no_message = 2131689722;
    public static int only = 2131689738;
    public static int premium = 2131689795;
    public static int retry_message = 2131689806;
    public static int type_here = 2131689845;
  }
}
