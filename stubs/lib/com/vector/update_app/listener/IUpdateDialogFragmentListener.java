// Stand-in for update-app's IUpdateDialogFragmentListener (com.vector.update_app.listener): told when
// the user closes the (not forced) update dialog.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
