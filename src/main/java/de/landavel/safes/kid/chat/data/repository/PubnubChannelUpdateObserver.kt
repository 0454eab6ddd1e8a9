/*
 * Private suspend extension that only delegates to observePubnubChannelUpdate.
 */
package de.landavel.safes.kid.chat.data.repository

private suspend fun ChatRepositoryImpl.observeChannelUpdates() {
    this.observePubnubChannelUpdate()
}
