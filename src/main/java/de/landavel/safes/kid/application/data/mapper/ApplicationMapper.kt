package de.landavel.safes.kid.application.data.mapper

import android.content.Context
import android.os.Build
import de.landavel.safes.kid.application.data.local.entity.ApplicationInfoEntity
import de.landavel.safes.kid.application.data.remote.model.ApplicationRequest
import de.landavel.safes.kid.application.data.remote.model.InstalledApplicationRequest
import de.landavel.safes.kid.application.domain.model.ApplicationCategory
import de.landavel.safes.kid.application.domain.model.ApplicationInfo
import de.landavel.safes.kid.application.domain.model.SyncApplicationType
import android.content.pm.ApplicationInfo as AndroidApplicationInfo

/**
 * Reads an installed package from the package manager; throws NameNotFoundException when the
 * package is not installed. New rows start unsynced.
 */
fun Context.toApplicationInfoEntity(packageId: String): ApplicationInfoEntity {
    val packageInfo = packageManager.getPackageInfo(packageId, 0)
    val applicationInfo = packageInfo.applicationInfo ?: packageManager.getApplicationInfo(packageId, 0)
    return ApplicationInfoEntity(
        packageId = packageId,
        name = packageManager.getApplicationLabel(applicationInfo).toString(),
        firstInstallTime = packageInfo.firstInstallTime,
        lastUpdateTime = packageInfo.lastUpdateTime,
        versionName = packageInfo.versionName ?: "",
        versionCode = packageInfo.longVersionCode.toInt(),
        category = applicationInfo.toApplicationCategory().name,
        synced = false
    )
}

/**
 * Maps the category the package declares in its manifest; packages without one are Undefined.
 */
fun AndroidApplicationInfo.toApplicationCategory(): ApplicationCategory = when (category) {
    AndroidApplicationInfo.CATEGORY_SOCIAL -> ApplicationCategory.Social
    AndroidApplicationInfo.CATEGORY_GAME -> ApplicationCategory.Game
    AndroidApplicationInfo.CATEGORY_MAPS -> ApplicationCategory.Maps
    AndroidApplicationInfo.CATEGORY_NEWS -> ApplicationCategory.News
    AndroidApplicationInfo.CATEGORY_AUDIO -> ApplicationCategory.Audio
    AndroidApplicationInfo.CATEGORY_IMAGE -> ApplicationCategory.Image
    AndroidApplicationInfo.CATEGORY_VIDEO -> ApplicationCategory.Video
    AndroidApplicationInfo.CATEGORY_PRODUCTIVITY -> ApplicationCategory.Productivity
    else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
        category == AndroidApplicationInfo.CATEGORY_ACCESSIBILITY
    ) ApplicationCategory.Accessibility else ApplicationCategory.Undefined
}

fun ApplicationInfoEntity.toApplicationInfo(type: SyncApplicationType): ApplicationInfo =
    ApplicationInfo(
        name = name,
        packageId = packageId,
        firstInstallTime = firstInstallTime,
        lastUpdateTime = lastUpdateTime,
        versionName = versionName,
        versionCode = versionCode,
        category = ApplicationCategory.getApplicationCategory(category),
        type = type
    )

fun ApplicationInfo.toApplicationRequest(icon: String?): ApplicationRequest =
    ApplicationRequest(
        name = name,
        firstInstallTime = firstInstallTime,
        packageId = packageId,
        version = versionName,
        category = category.name,
        icon = icon
    )

/**
 * The time sent is the package's last install or update time.
 */
fun ApplicationInfo.toInstalledApplicationRequest(icon: String?): InstalledApplicationRequest =
    InstalledApplicationRequest(
        time = lastUpdateTime,
        packageId = packageId,
        name = name,
        currentVersion = versionName,
        icon = icon
    )
