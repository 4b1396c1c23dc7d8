package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;

/**
 * One row of a member's points or rewards history; the same row as the staff history.
 */
public class History extends HistoryStaff {
}
