/*
 * Groups the two network use cases into one injectable holder, so callers reach both through a
 * single dependency.
 */
package de.landavel.safes.kid.network.domain.usecase.interactor

import de.landavel.safes.kid.network.domain.usecase.GetDeviceLocalIpAddress
import de.landavel.safes.kid.network.domain.usecase.InitializeSocket

import javax.inject.Inject

class NetworkInteractor @Inject constructor(
    val initializeSocket: InitializeSocket,
    val getDeviceLocalIpAddress: GetDeviceLocalIpAddress
)
