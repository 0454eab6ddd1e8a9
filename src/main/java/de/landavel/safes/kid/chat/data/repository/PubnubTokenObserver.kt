/*
 * Private suspend extension that only delegates to observePubnubToken.
 */
package de.landavel.safes.kid.chat.data.repository

private suspend fun ChatRepositoryImpl.observeTokens() {
    this.observePubnubToken()
}
