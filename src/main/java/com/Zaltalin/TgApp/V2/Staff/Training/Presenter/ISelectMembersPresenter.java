/*
 * Member selection presenter calls: lifecycle including onResume, search, RFID, and picking and
 * deselecting members; onCreate takes an isSingleAssign flag.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

public interface ISelectMembersPresenter {
	void onCreate(boolean isSingleAssign);
	void onResume();
	void onDestroy();

	void onBackClick();
	void onSelectMembersClick();

	void onSearchClick();
	void onSearchCancelClick();
	void onSearchMembers(String text);
	void onRFIDClick();
	void onSearchedMemberClick(Member member);
	void onDeselectMemberClick(Member member);
}
