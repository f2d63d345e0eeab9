/*
 * Shows bottom picker dialogs for a date and time, a date, a time, or one item from a list, each
 * built with the pickerview builders and wired to the caller's listener. Every method except
 * showItemInteger hides the soft input first, and each one builds and shows its picker at once.
 * The chosen value reaches the caller only through the listener.
 */
package com.quaralix.jiajiaclient.util;

import android.app.Activity;
import android.graphics.Color;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.quaralix.jiajiaclient.R;

import java.util.Calendar;
import java.util.List;

public class PickerTool {
	// 时间选择器
	public static void showDMYHI(Activity activity, Calendar date, TimePickerView.OnTimeSelectListener listener) {
		MyTextUtil.hideInput(activity); //隐藏输入法
		// The type array flags year, month, day, hour, minute and second in that order, so this
		// shows everything but seconds. setRangDate(date, null) makes date the earliest choice
		// with no upper limit, and both button colors come from the header_login color resource
		// parsed as a string.
		TimePickerView pvTime = new TimePickerView.Builder(activity, listener)
				// 年月日时分秒 的显示与否，不设置则默认全部显示
				.setType(new boolean[]{true, true, true, true, true, false}).setCancelText("取消").setSubmitText("确定")
				.setContentSize(17).setTitleSize(16).setTitleText("请选择出发时间").setOutSideCancelable(true)
				.isCyclic(false).setTitleColor(Color.GRAY)
				// 确定按钮颜色
				.setSubmitColor(Color.parseColor(activity.getString(R.color.header_login)))
				// 取消按钮颜色
				.setCancelColor(Color.parseColor(activity.getString(R.color.header_login)))
				// 标题背景颜色
				.setTitleBgColor(Color.WHITE)
				// 滚轮背景颜色
				.setBgColor(Color.WHITE).setRangDate(date, null).setLabel("年", "月", "日", "时", "分", "")
				// 是否只显示中间选中项的label文字，false则每项item全部都带有label。
				.isCenterLabel(false).build();
		pvTime.show();
	}


	/**
	 * Button texts used by every picker below; showDMYHI sets its own instead.
	 */
	private static String submit = "CONFIRM";
	private static String cancel = "CANCEL";

	// 时间选择器
	public static void showYMD(Activity activity, Calendar calendar, TimePickerView.OnTimeSelectListener listener) {
		MyTextUtil.hideInput(activity); //隐藏输入法
		// Only the year, month and day wheels are shown. They start on the given calendar, or on
		// the current time when it is null.
		TimePickerView pvTime = new TimePickerView.Builder(activity, listener)
				.setCancelColor(Color.parseColor("#03AAF1"))
				.setSubmitColor(Color.parseColor("#03AAF1"))
				.setSubmitText(submit)
				.setCancelText(cancel)
				// 年月日时分秒 的显示与否，不设置则默认全部显示
				.setType(new boolean[]{true, true, true, false, false, false})
				.setDate(calendar == null ? Calendar.getInstance() : calendar)
				.build();
		pvTime.show();
	}

	// 时间选择器
	public static void showHI(Activity activity, Calendar calendar, TimePickerView.OnTimeSelectListener listener) {
		MyTextUtil.hideInput(activity); //隐藏输入法
		// Only the hour and minute wheels are shown, and as in showYMD a null calendar means now.
		TimePickerView pvTime = new TimePickerView.Builder(activity, listener)
				.setCancelColor(Color.parseColor("#03AAF1"))
				.setSubmitColor(Color.parseColor("#03AAF1"))
				.setSubmitText(submit)
				.setCancelText(cancel)
				// 年月日时分秒 的显示与否，不设置则默认全部显示
				.setType(new boolean[]{false, false, false, true, true, false})
				.setDate(calendar == null ? Calendar.getInstance() : calendar)
				.build();
		pvTime.show();
	}





	//选择器
	public static void showItem(Activity activity, List<String> items, OptionsPickerView.OnOptionsSelectListener listener) {
		// Starts the selection on the first item.
		showItem(activity,items,0,listener);
	}

	//选择器
	public static void showItem(Activity activity, List<String> items,int position, OptionsPickerView.OnOptionsSelectListener listener) {
		MyTextUtil.hideInput(activity); //隐藏输入法
		OptionsPickerView pvItem = new OptionsPickerView.Builder(activity, listener)
				.setCancelColor(Color.parseColor("#03AAF1"))
				.setSubmitColor(Color.parseColor("#03AAF1"))
				.setSubmitText(submit)
				.setCancelText(cancel)
				.setSelectOptions(position)
				.build();
		// setPicker loads the list into the built view. position is the index shown selected at
		// first, where 0 is the first item.
		pvItem.setPicker(items);
		pvItem.show();
	}

	//选择器
	public static void showItemInteger(Activity activity, List<Integer> items, OptionsPickerView.OnOptionsSelectListener listener) {
		OptionsPickerView pvItem = new OptionsPickerView.Builder(activity, listener)
				.setCancelColor(Color.parseColor("#03AAF1"))
				.setSubmitColor(Color.parseColor("#03AAF1"))
				.setSubmitText(submit)
				.setCancelText(cancel)
				.setSelectOptions(0)
				.build();
		pvItem.setPicker(items);
		pvItem.show();
	}

}
