/*
 * Holds one day's fitness totals for one device. Gson turns a list of these into the JSON array
 * body of a sync request, so each field name becomes a JSON key, and renaming a field changes what
 * the server receives.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Data;

public class SyncDataFit
{
	private String day;
	private String deviceId;
	private int minutes;
	private int steps;
	private double distance;
	private int lpm;
	private int timeSleep;
	private double calories;

	/**
	 * Blank record: empty strings and zero numbers, with steps left at Java's default of 0, so
	 * isEmpty returns true for it.
	 */
	public SyncDataFit()
	{
		this.day = "";
		this.deviceId = "";
		this.minutes = 0;
		this.distance = 0;
		this.lpm = 0;
		this.timeSleep = 0;
		this.calories = 0;
	}

	/**
	 * Stores the values as given; nothing is checked for null or range.
	 */
	public SyncDataFit(String day, String deviceId, int minutes, int steps, double distance, int lpm, int timeSleep, double calories)
	{
		this.day = day;
		this.deviceId = deviceId;
		this.minutes = minutes;
		this.steps = steps;
		this.distance = distance;
		this.lpm = lpm;
		this.timeSleep = timeSleep;
		this.calories = calories;
	}

	/**
	 * Checks only minutes, distance, lpm, timeSleep and calories. The doubles are compared with
	 * exact zero, so a distance of 0.0001 counts as data.
	 */
	public boolean isEmpty()
	{
		return (minutes == 0 && distance == 0 && lpm == 0 && timeSleep == 0 && calories == 0);
	}

	public String getDay()
	{
		return day;
	}

	public void setDay(String day)
	{
		this.day = day;
	}

	public String getDeviceId()
	{
		return deviceId;
	}

	public void setDeviceId(String deviceId)
	{
		this.deviceId = deviceId;
	}

	public int getMinutes()
	{
		return minutes;
	}

	public void setMinutes(int minutes)
	{
		this.minutes = minutes;
	}

	public int getSteps()
	{
		return steps;
	}

	public void setSteps(int steps)
	{
		this.steps = steps;
	}

	public double getDistance()
	{
		return distance;
	}

	public void setDistance(double distance)
	{
		this.distance = distance;
	}

	public int getLpm()
	{
		return lpm;
	}

	public void setLpm(int lpm)
	{
		this.lpm = lpm;
	}

	public int getTimeSleep()
	{
		return timeSleep;
	}

	public void setTimeSleep(int timeSleep)
	{
		this.timeSleep = timeSleep;
	}

	public double getCalories()
	{
		return calories;
	}

	public void setCalories(double calories)
	{
		this.calories = calories;
	}
}
