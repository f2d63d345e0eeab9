/*
 * Holds one snapshot of a live fare breakdown as plain mutable fields: a total, the separate
 * charges (start, time, distance, long-distance, low-speed, waiting, other), the counters and
 * allowances they relate to, and a driver-side amount. Nothing here computes or checks one field
 * from another, so whoever fills the bean decides how the total relates to its parts.
 */
package com.quaralix.jiajiaclient.base;

public class RealTimeMoneyBean {

	/**
	 * amount is stored exactly as set and is not summed from the price fields below, so changing a
	 * single charge afterwards leaves amount unchanged until it is set again.
	 */
	private double amount; //实时计价总费用
	private double startPrice; //起步价
	private double timePrice;//时长费用
	private double distancePrice;//里程费用
	/**
	 * The time and speed counters are int, so a caller holding a fractional value must round or
	 * truncate it before setting it; this class fixes no unit for them.
	 */
	private int journeyTime;//行驶时间
	private int waitTime;//等待时间
	private int includeMinutes;//包含的时长
	private int lowFeeTime;//低速时间
	private int lowspeed;//实时行驶速度
	private double distance;//行驶里程
	private double driverAmount;//司机实决费用
	private double otherPrice;//其他费用
	/**
	 * includeMiles is a double while includeMinutes is an int, so a distance allowance can be
	 * fractional but a minute allowance cannot.
	 */
	private double includeMiles;//包含的里程
	private double longdistance;//远途费
	private double millionprice;//百公里加价
	private double lowFeePrice;//低速费用
	private double waitprice;//等待费用
	
	
	public double getStartPrice() {
		return startPrice;
	}
	public void setStartPrice(double startPrice) {
		this.startPrice = startPrice;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public int getJourneyTime() {
		return journeyTime;
	}
	public void setJourneyTime(int journeyTime) {
		this.journeyTime = journeyTime;
	}
	public double getDriverAmount() {
		return driverAmount;
	}
	public void setDriverAmount(double driverAmount) {
		this.driverAmount = driverAmount;
	}
	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}
	public int getLowFeeTime() {
		return lowFeeTime;
	}
	public void setLowFeeTime(int lowFeeTime) {
		this.lowFeeTime = lowFeeTime;
	}
	public double getTimePrice() {
		return timePrice;
	}
	public void setTimePrice(double timePrice) {
		this.timePrice = timePrice;
	}
	public double getDistancePrice() {
		return distancePrice;
	}
	public void setDistancePrice(double distancePrice) {
		this.distancePrice = distancePrice;
	}
	public int getIncludeMinutes() {
		return includeMinutes;
	}
	public void setIncludeMinutes(int includeMinutes) {
		this.includeMinutes = includeMinutes;
	}
	public double getIncludeMiles() {
		return includeMiles;
	}
	public void setIncludeMiles(double includeMiles) {
		this.includeMiles = includeMiles;
	}
	public double getMillionprice() {
		return millionprice;
	}
	public void setMillionprice(double millionprice) {
		this.millionprice = millionprice;
	}
	public double getWaitprice() {
		return waitprice;
	}
	public void setWaitprice(double waitprice) {
		this.waitprice = waitprice;
	}
	public double getLongdistance() {
		return longdistance;
	}
	public void setLongdistance(double longdistance) {
		this.longdistance = longdistance;
	}
	public double getOtherPrice() {
		return otherPrice;
	}
	public void setOtherPrice(double otherPrice) {
		this.otherPrice = otherPrice;
	}
	public double getLowFeePrice() {
		return lowFeePrice;
	}
	public void setLowFeePrice(double lowFeePrice) {
		this.lowFeePrice = lowFeePrice;
	}
	public int getWaitTime() {
		return waitTime;
	}
	public void setWaitTime(int waitTime) {
		this.waitTime = waitTime;
	}
	public int getLowspeed() {
		return lowspeed;
	}
	public void setLowspeed(int lowspeed) {
		this.lowspeed = lowspeed;
	}
	
	
	
	
}
