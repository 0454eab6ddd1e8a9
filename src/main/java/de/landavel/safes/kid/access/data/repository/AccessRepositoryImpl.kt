/*
 * Keeps the app's per-feature access rules in a local database and exposes them as one combined
 * value. fetchAppAccess requests the subscription from the server, splits the response into
 * features and actions, and passes both to the DAO. appAccess observes the DAO and folds the
 * stored feature rows into a single AppAccess, using a default for any feature that has no row.
 * The database is the only state the methods share: fetch writes, the flow reads, so collectors
 * pick up new access once a fetch has stored it. removeAllData empties both tables.
 */
package de.landavel.safes.kid.access.data.repository

import de.landavel.safes.kid.access.data.local.dao.FeatureWithActionsDao
import de.landavel.safes.kid.access.data.remote.AppAccessResponse
import de.landavel.safes.kid.access.data.repository.mapper.toAmtAccess
import de.landavel.safes.kid.access.data.repository.mapper.toBatteryAccess
import de.landavel.safes.kid.access.data.repository.mapper.toDeviceAppAccess
import de.landavel.safes.kid.access.data.repository.mapper.toFeaturesAndActions
import de.landavel.safes.kid.access.data.repository.mapper.toGeofencingRuleAccess
import de.landavel.safes.kid.access.data.repository.mapper.toLocationAccess
import de.landavel.safes.kid.access.data.repository.mapper.toMessagingAccess
import de.landavel.safes.kid.access.data.repository.mapper.toSafeSearchAccess
import de.landavel.safes.kid.access.data.repository.mapper.toSmartAppRuleAccess
import de.landavel.safes.kid.access.data.repository.mapper.toSmartScreenRuleAccess
import de.landavel.safes.kid.access.data.repository.mapper.toWebContentAccess
import de.landavel.safes.kid.access.domain.model.AppAccess
import de.landavel.safes.kid.access.domain.model.FeatureType
import de.landavel.safes.kid.access.domain.model.access.AmtRuleAccess
import de.landavel.safes.kid.access.domain.model.access.BatteryAccess
import de.landavel.safes.kid.access.domain.model.access.DeviceAppAccess
import de.landavel.safes.kid.access.domain.model.access.GeofencingRuleAccess
import de.landavel.safes.kid.access.domain.model.access.LocationAccess
import de.landavel.safes.kid.access.domain.model.access.MessagingAccess
import de.landavel.safes.kid.access.domain.model.access.SafeSearchAccess
import de.landavel.safes.kid.access.domain.model.access.SmartAppRuleAccess
import de.landavel.safes.kid.access.domain.model.access.SmartScreenAccess
import de.landavel.safes.kid.access.domain.model.access.WebContentAccess
import de.landavel.safes.kid.access.domain.repository.AccessRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class AccessRepositoryImpl @Inject constructor(
    private val client: HttpClient,
    private val featureWithActionsDao: FeatureWithActionsDao
) : AccessRepository {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetchAppAccess() {
        // runCatching absorbs any exception from the request, decoding, mapping or database write,
        // so the function returns normally either way and the rows already stored stay what
        // appAccess emits.
        runCatching {
            val response = client.get {
                url {
                    // The path is relative to the base URL that the injected client is configured
                    // with.
                    path("subscription")
                    contentType(ContentType.Application.Json)
                }
            }
            // Decoding relies on the client's installed content negotiation; a body that does not
            // fit AppAccessResponse throws here and is absorbed by runCatching above.
            val appAccessResponse = response.body<AppAccessResponse>()
            // The mapper returns a pair, destructured into the feature rows and the action rows.
            val (features, actions) = appAccessResponse.toFeaturesAndActions()
            // Features and actions are written together from one response, so both come from the
            // same server state; the old rows go in the same transaction.
            featureWithActionsDao.replaceFeaturesAndActions(features, actions)
        }
    }

    /**
     * Each emission of the DAO flow rebuilds the whole AppAccess from scratch, so every field
     * starts at its default and only types present in the current rows replace it. For example,
     * rows holding only a Battery feature give a mapped battery value and defaults for the other
     * nine fields; an empty table gives all defaults.
     */
    override fun appAccess(): Flow<AppAccess> =
        featureWithActionsDao.allFeatureAndActions().map { entities ->
            var smartAppRuleAccess = SmartAppRuleAccess.defaultSmartAppRuleAccess
            var smartScreenRuleAccess = SmartScreenAccess.defaultSmartScreenAccess
            var webContentAccess = WebContentAccess.defaultWebContentAccess
            var safeSearchAccess = SafeSearchAccess.defaultSafeSearchAccess
            var geofencingRuleAccess = GeofencingRuleAccess.defaultGeofencingRuleAccess
            var amtAccess = AmtRuleAccess.defaultAmtRuleAccess
            var messagingAccess = MessagingAccess.defaultMessagingAccess
            var deviceAppAccess = DeviceAppAccess.defaultDeviceAppAccess
            var locationAccess = LocationAccess.defaultLocationAccess
            var batteryAccess = BatteryAccess.defaultBatteryAccess
            // Each match overwrites its variable, so if two rows share a type, the one later in
            // list order wins.
            entities.forEach {
                val featureAction = it.actions
                // The feature's active flag is handed to each mapper together with that feature's
                // actions, so the mapper decides how an inactive feature is represented.
                val isActive = it.feature.isActive
                when (it.feature.type) {
                    // Each FeatureType case fills exactly one of the ten fields.
                    FeatureType.AmtRule -> amtAccess = featureAction.toAmtAccess(isActive)
                    FeatureType.Battery -> batteryAccess = featureAction.toBatteryAccess(isActive)
                    FeatureType.DeviceApp -> deviceAppAccess = featureAction.toDeviceAppAccess(isActive)
                    FeatureType.GeofencingRule -> geofencingRuleAccess = featureAction.toGeofencingRuleAccess(isActive)
                    FeatureType.LocationRule -> locationAccess = featureAction.toLocationAccess(isActive)
                    FeatureType.Messaging -> messagingAccess = featureAction.toMessagingAccess(isActive)
                    FeatureType.SafeSearch -> safeSearchAccess = featureAction.toSafeSearchAccess(isActive)
                    FeatureType.SmartAppRule -> smartAppRuleAccess = featureAction.toSmartAppRuleAccess(isActive)
                    FeatureType.SmartScreen -> smartScreenRuleAccess = featureAction.toSmartScreenRuleAccess(isActive)
                    FeatureType.WebContent -> webContentAccess = featureAction.toWebContentAccess(isActive)
                    else -> Unit
                }
            }
            // The result is always fully populated, because every field has either a mapped value
            // or its default.
            AppAccess(
                smartAppRule = smartAppRuleAccess,
                smartScreen = smartScreenRuleAccess,
                webContent = webContentAccess,
                safeSearch = safeSearchAccess,
                geofencingRule = geofencingRuleAccess,
                amt = amtAccess,
                messaging = messagingAccess,
                deviceApp = deviceAppAccess,
                location = locationAccess,
                battery = batteryAccess
            )
        }

    /**
     * Actions are cleared before features. Once both tables are empty, the next emission of
     * appAccess holds only defaults.
     */
    override suspend fun removeAllData() {
        featureWithActionsDao.removeAllActions()
        featureWithActionsDao.removeAllFeatures()
    }
}
