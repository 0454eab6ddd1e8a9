/*
 * Checks and revokes the app's device-admin status through the system DevicePolicyManager. Both
 * isActive and removeAdmin identify the admin by a ComponentName built from the application
 * context and the AdminReceiver class name, so getAdminClassPath is the single source for that
 * identity.
 */
package de.landavel.safes.kid.permission.device.manager

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.permission.domain.manager.DeviceAdminManager
import javax.inject.Inject
import landavel.ipc.admin.device.receiver.AdminReceiver

class DeviceAdminManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : DeviceAdminManager {

    /**
     * The !! makes construction throw if no DevicePolicyManager is returned, so the failure shows
     * up at injection time rather than on a later call.
     */
    private val devicePolicyManager = context.getSystemService(DevicePolicyManager::class.java)!!

    override fun getAdminClassPath() = AdminReceiver::class.java.name

    override fun getAdminClass(): Class<*> = AdminReceiver::class.java

    override fun isActive() = devicePolicyManager.isAdminActive(getAdminReceiverComponentName())

    override fun removeAdmin() {
        devicePolicyManager.removeActiveAdmin(getAdminReceiverComponentName())
    }

    private fun getAdminReceiverComponentName(): ComponentName {
        return ComponentName(
            context,
            getAdminClassPath()
        )
    }
}
