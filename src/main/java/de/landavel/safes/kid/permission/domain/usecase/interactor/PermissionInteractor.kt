/*
 * Groups the permission-related use cases into one injectable holder: the DI container builds each
 * use case and passes it through the constructor, and callers reach them through the public
 * properties. The class holds no logic or state of its own and needs no order of calls.
 */
package de.landavel.safes.kid.permission.domain.usecase.interactor

import de.landavel.safes.kid.permission.domain.usecase.BackgroundLocationPermissionDenied
import de.landavel.safes.kid.permission.domain.usecase.GetBackgroundLocationPermissionDenied
import de.landavel.safes.kid.permission.domain.usecase.GetNeedToOpenBgLocationAppSettings
import de.landavel.safes.kid.permission.domain.usecase.GetNeedToOpenLocationAppSettings
import de.landavel.safes.kid.permission.domain.usecase.PermissionsState
import de.landavel.safes.kid.permission.domain.usecase.SetBackgroundLocationPermissionRequested
import de.landavel.safes.kid.permission.domain.usecase.SetNeedToOpenBgLocationAppSettings
import de.landavel.safes.kid.permission.domain.usecase.SetNeedToOpenLocationAppSettings
import de.landavel.safes.kid.permission.domain.usecase.SetNeedsPermissionNavigation
import de.landavel.safes.kid.permission.domain.usecase.SetSetupState

import javax.inject.Inject

/**
 * Every dependency is a public val, so consumers call a use case directly on the interactor, for
 * example interactor.setSetupState, instead of going through wrapper methods here.
 */
class PermissionInteractor @Inject constructor(
    val permissionsState: PermissionsState,
    val setNeedsPermissionNavigation: SetNeedsPermissionNavigation,
    val setNeedToOpenLocationAppSettings: SetNeedToOpenLocationAppSettings,
    val setNeedToOpenBgLocationAppSettings: SetNeedToOpenBgLocationAppSettings,
    val setSetupState: SetSetupState,
    val getNeedToOpenLocationAppSettings: GetNeedToOpenLocationAppSettings,
    val getNeedToOpenBgLocationAppSettings: GetNeedToOpenBgLocationAppSettings,
    val getBackgroundLocationPermissionDenied: GetBackgroundLocationPermissionDenied,
    val setBackgroundLocationPermissionDenied: SetBackgroundLocationPermissionRequested,
    val backgroundLocationPermissionDenied: BackgroundLocationPermissionDenied,
)
