/*
 * Mutable holder for three independent boolean flags, set together through the constructor and
 * changed one at a time through setters; with no equals override, two instances compare by
 * identity.
 */
package com.Zaltalin.TgApp.V2.Main.Data;

public class PermissionEvo {
	
	private boolean existInEvo;
	private boolean existInTg;
	private boolean activateMenuTrainingym;

	
	/**
	 * Arguments are positional, so swapping two booleans still compiles.
	 */
	public PermissionEvo (boolean existInEvo, boolean existInTg, boolean activateMenuTrainingym){
		this.existInEvo = existInEvo;
		this.existInTg = existInTg;
		this.activateMenuTrainingym = activateMenuTrainingym;
	}


	public boolean isExistInEvo() {
		return existInEvo;
	}


	public void setExistInEvo(boolean existInEvo) {
		this.existInEvo = existInEvo;
	}


	public boolean isExistInTg() {
		return existInTg;
	}


	public void setExistInTg(boolean existInTg) {
		this.existInTg = existInTg;
	}


	public boolean isActivateMenuTrainingym() {
		return activateMenuTrainingym;
	}


	public void setActivateMenuTrainingym(boolean activateMenuTrainingym) {
		this.activateMenuTrainingym = activateMenuTrainingym;
	}
	
	

}
