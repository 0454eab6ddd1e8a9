/*
 * Runs the whole pubnub setup again for each emitted token: initialize, clear data, store
 * permissions, then fetch channel info.
 */
package de.landavel.safes.kid.chat.data.repository

internal suspend fun ChatRepositoryImpl.setUpPubnubToken() {
    credentialRepository.pubnubToken().collect {
        println("PubnubDebug: token received")
        // Without a child id, initialization is skipped but the remaining steps still run.
        this.childRepository.getChildId()?.let { childId ->
            pubnubController.initialize(it, childId)
        }
        removeAllData()
        val channelsPermission = pubnubController.getChannelsPermissionFromToken(it)
        // An empty permission list leaves the stored permissions unchanged.
        if (channelsPermission.isNotEmpty()){
            channelPermissionDao.removeAndInsertAll(channelsPermission)
        }
        fetchChannelsLastSeen()
        fetchChannelsNeededInfo()
        isPubnubInitializing = false
    }
}
