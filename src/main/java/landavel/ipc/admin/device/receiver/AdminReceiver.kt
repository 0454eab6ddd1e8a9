package landavel.ipc.admin.device.receiver

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import de.landavel.safes.kid.ex_device_admin.R

/**
 * The app's device admin (policies in res/xml/device_admin_config.xml). While active the app cannot
 * be uninstalled; asking to turn it off shows a warning first.
 */
@AndroidEntryPoint
class AdminReceiver : Hilt_AdminReceiver() {

    override fun onDisableRequested(context: Context, intent: Intent): CharSequence =
        context.getString(R.string.safes_admin_disable_warning)
}
