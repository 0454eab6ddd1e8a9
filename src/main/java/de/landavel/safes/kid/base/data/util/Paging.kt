/*
 * Holds two shared PagingConfig presets: local pages of 20 items that load the next page within 6
 * items of the loaded edge, and remote pages of 10 within 3.
 */
package de.landavel.safes.kid.base.data.util

import androidx.paging.PagingConfig

object Paging {

    private const val DefaultLocalPrefetchDistance = 6

    const val DefaultLocalPageSize = 20
    val defaultLocalConfig = PagingConfig(
        pageSize = DefaultLocalPageSize,
        prefetchDistance = DefaultLocalPrefetchDistance
    )

    private const val DefaultRemotePrefetchDistance = 3
    const val DefaultRemotePageSize = 10
    val defaultRemoteConfig = PagingConfig(
        pageSize = DefaultRemotePageSize,
        prefetchDistance = DefaultRemotePrefetchDistance
    )
}
