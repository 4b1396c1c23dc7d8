package com.Zaltalin.TgApp;

/**
 * A class that holds all Data Binding variable and layout IDs. Used to preserve
 * ids during obfuscation.
 */
public class BR {
  /**
   * Each constant is a data binding variable id, with 0 reserved for _all; layouts refer to these
   * ids, so they must stay unique.
   */
  public static final int _all = 0;

  public static final int avatarUrl = 1;

  public static final int chatUser = 2;

  public static final int lastMessage = 3;

  public static final int name = 4;

  public static final int xmppUserChat = 5;
}
