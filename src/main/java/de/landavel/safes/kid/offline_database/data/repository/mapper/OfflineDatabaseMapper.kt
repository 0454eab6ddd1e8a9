/*
 * Converts local database entities into domain models: a stored database row becomes an
 * OfflineDatabaseState, and word and domain rows become Word and Domain objects holding their text
 * and category.
 */
package de.landavel.safes.kid.offline_database.data.repository.mapper

import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseDomainEntity
import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseEntity
import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseWordEntity
import de.landavel.safes.kid.offline_database.domain.model.Domain
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseDownloadState
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseState
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseType
import de.landavel.safes.kid.offline_database.domain.model.Word

/**
 * The database type is passed in because the entity does not carry one. The stored download-state
 * string is parsed, so any unrecognized text becomes Unknown instead of failing.
 */
fun OfflineDatabaseEntity.toOfflineDatabaseState(databaseType: OfflineDatabaseType) =
    OfflineDatabaseState(
        databaseType = databaseType,
        downloadState = OfflineDatabaseDownloadState.getDownloadState(downloadState),
        lastUpdate = lastUpdate,
        progress = progress
    )

fun OfflineDatabaseWordEntity.toWord() =
    Word(
        word = word,
        category = category
    )

fun OfflineDatabaseDomainEntity.toDomain() =
    Domain(
        domain = domain,
        category = category
    )
