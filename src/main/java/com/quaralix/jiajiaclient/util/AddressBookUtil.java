/*
 * Lets an activity pick one phone entry from the system contacts and hands the cleaned name and
 * number to a listener. openAddressBook asks PermissionManager for READ_CONTACTS and, once
 * allowed, launches an ACTION_PICK intent with request code code_start_activity. The host activity
 * must forward its permission result to onRequestPermissionsResult and its picker result to
 * onActivityResult. onActivityResult queries the returned Uri and calls onDataResultListener, so
 * set the listener before the result arrives; a null listener drops the data without notice.
 */
package com.quaralix.jiajiaclient.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 通讯录部分
 */
public class AddressBookUtil {

    /**
     * 请求权限大标题
     **/
    public static String[] CALL_ADDRESS_BOOK_TITLE = {"允许程序访问通讯录，用于添加紧急联系人"};
    /**
     * 授权权限
     */
    public static String[] CALL_ADDRESS_BOOK_PERMISSION = {"android.permission.READ_CONTACTS"};

    private Activity activity;
    private int code_permissions;
    private int code_start_activity;

    public interface onDataResultListener {
        void setOnSelectListener(String name, String phone);
    }

    /**
     * One intent is reused for every launch, and its type is set before each start. The type is
     * the phone-entry MIME type, so the picker lists numbers rather than whole contacts.
     */
    private Intent jumpIntent = new Intent(Intent.ACTION_PICK);

    private onDataResultListener onDataResultListener;

    public AddressBookUtil(Activity activity, int code_permissions, int code_start_activity) {
        this.activity = activity;
        this.code_permissions = code_permissions;
        this.code_start_activity = code_start_activity;
    }

    /**
     * 打开通讯录
     */
    public void openAddressBook() {
        PermissionManager.getInstance()
                .get(activity)
                .requestPermissions(CALL_ADDRESS_BOOK_PERMISSION, CALL_ADDRESS_BOOK_TITLE)
                .requestCodes(code_permissions)
                .request(new PermissionManager.RequestPermissionCallBack() {
                    // noM and granted launch the picker identically; only denied shows a toast and
                    // launches nothing.
                    @Override
                    public void noM() {
                        jumpIntent.setType("vnd.android.cursor.dir/phone_v2");
                        activity.startActivityForResult(jumpIntent, code_start_activity);
                    }

                    @Override
                    public void granted() {
                        jumpIntent.setType("vnd.android.cursor.dir/phone_v2");
                        activity.startActivityForResult(jumpIntent, code_start_activity);
                    }

                    @Override
                    public void denied() {
                        ToastUtils.showShort("请手动开启访问通讯录权限");
                    }
                });
    }

    /**
     * 权限回调，调用请求打开通讯录
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionManager together with the first title string; which of
        // granted or denied then runs is decided there.
        PermissionManager.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults, CALL_ADDRESS_BOOK_TITLE[0]);
    }

    /**
     * 返回结果获取
     *
     * @param data
     */
    public void onActivityResult(Intent data) {
        // The request code is not checked here, so the caller must pass only results from
        // code_start_activity. A null Intent returns with no callback.
        if (data == null) {
            return;
        }
        try {
            // 添加判断确保返回
            if (data.getData() != null) {
                String[] PHONES_PROJECTION = new String[]{
                        Phone.NUMBER, Phone.DISPLAY_NAME,
                };
                ContentResolver contentResolver = activity.getContentResolver();
                //联系人Uri；
                Uri uri = data.getData();
                //查询联系人号码和姓名
                Cursor myCursor = contentResolver.query(uri, PHONES_PROJECTION, null, null, null);
                // The finally closes the cursor even if a row throws; the outer catch then logs
                // the exception, and no further rows are reported.
                try {
                    while (myCursor.moveToNext()) {
                        String name = myCursor.getString(1).replaceAll(" ", "");
                        // Spaces and dashes are stripped, then only the last 11 characters are
                        // kept: "+86 138-1234-5678" becomes "+8613812345678" (14 chars) and then
                        // "13812345678". The name has only its spaces removed.
                        String phone = myCursor.getString(0).replaceAll(" ", "").replaceAll("-", "");
                        if (phone.length() > 11) {
                            phone = phone.substring(phone.length() - 11, phone.length());
                        }
                        if (onDataResultListener != null) {
                            onDataResultListener.setOnSelectListener(StringUtil.getString(name),StringUtil.getString(phone));
                        }
                    }
                } finally {
                    myCursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结果回调侦听
     *
     * @param listener
     */
    public void setonDataResultListener(onDataResultListener listener) {
        this.onDataResultListener = listener;
    }

}
