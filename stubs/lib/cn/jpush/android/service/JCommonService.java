// Stand-in for JCore's JCommonService (cn.jpush.android.service), which no registry here serves: the
// service component the push SDK runs in; here it does nothing and can't be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
