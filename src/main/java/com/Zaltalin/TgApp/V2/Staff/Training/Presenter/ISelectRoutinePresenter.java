/*
 * Routine selection presenter calls for a list of members: selecting and assigning a routine,
 * viewing a routine as PDF with a permission result, searching, filtering and deselecting members.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Routine;

import java.util.List;
import java.util.Set;

public interface ISelectRoutinePresenter {
	/**
	 * onCreate requires a non-null member list.
	 */
	void onCreate(@NonNull List<Member> selectedMembers);
	void onDestroy();

	void onBackClick();
	void onSelectRoutineClick(@NonNull Routine routine);
	void onAssignRoutineClick();
	void onViewPDFRoutineClick(Routine routine); // Generate pdf routine
	void onRoutinePDFPermissionsGranted();
	void onRoutinePDFPermissionsDenied();

	void onSearchClick();
	void onSearchCancelClick();
	void onSearchRoutines(String searchText);
	void onSearchedRoutineClick(Routine routine);
	void onDeselectMemberClick(Member member);

	void onFilterClick();
	void onDeleteFilterClick();
	/**
	 * Either filter set may be null.
	 */
	void onApplyFilterClick(@Nullable Set<Integer> staffIds, @Nullable Set<Integer> groupIds);
}
