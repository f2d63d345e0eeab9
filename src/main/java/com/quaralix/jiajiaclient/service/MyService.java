/*
 * Subclasses JPush's JCommonService unchanged, giving the SDK a service class in this app's
 * package.
 */
package com.quaralix.jiajiaclient.service;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {
}
