/*
 * Bundles the access models of ten features into one value and offers a preset built from each
 * model's own default.
 */
package de.landavel.safes.kid.access.domain.model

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

/**
 * Every field is required, so adding a feature means adding a property here and an entry in
 * DefaultAppAccess. The preset passes its arguments by position, so their order must match the
 * field order.
 */
data class AppAccess(
    val smartAppRule: SmartAppRuleAccess,
    val smartScreen: SmartScreenAccess,
    val webContent: WebContentAccess,
    val safeSearch: SafeSearchAccess,
    val geofencingRule: GeofencingRuleAccess,
    val amt: AmtRuleAccess,
    val messaging: MessagingAccess,
    val deviceApp: DeviceAppAccess,
    val location: LocationAccess,
    val battery: BatteryAccess

) {
    companion object {
        /**
         * Created once, on first use of the companion object. Its values come from each access
         * class's own default, which is set separately from DefaultAccess in the mapper.
         */
        val DefaultAppAccess = AppAccess(
            SmartAppRuleAccess.defaultSmartAppRuleAccess,
            SmartScreenAccess.defaultSmartScreenAccess,
            WebContentAccess.defaultWebContentAccess,
            SafeSearchAccess.defaultSafeSearchAccess,
            GeofencingRuleAccess.defaultGeofencingRuleAccess,
            AmtRuleAccess.defaultAmtRuleAccess,
            MessagingAccess.defaultMessagingAccess,
            DeviceAppAccess.defaultDeviceAppAccess,
            LocationAccess.defaultLocationAccess,
            BatteryAccess.defaultBatteryAccess
        )
    }
}
