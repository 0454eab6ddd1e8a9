/*
 * Maps feature identifiers between lowercase strings and a closed set of singleton types. Each
 * object carries its string in name. toType parses a string into an object and fromType turns an
 * object back into its string, so fromType followed by toType returns the same object.
 */
package de.landavel.safes.kid.access.domain.model

sealed class FeatureType(val name: String) {
    data object SmartAppRule : FeatureType("smart_app_rule")
    data object SmartScreen : FeatureType("smart_screen")
    data object WebContent : FeatureType("web_content")
    data object SafeSearch : FeatureType("safe_search")
    data object GeofencingRule : FeatureType("geofencing")
    data object AmtRule : FeatureType("amt")
    data object Messaging : FeatureType("messaging")
    data object DeviceApp : FeatureType("device_app")
    data object LocationRule : FeatureType("location")
    data object Battery : FeatureType("battery")
    data object Unknown : FeatureType("unknown")

    companion object {
        /**
         * Matching is exact and case-sensitive. For example, "geofencing" gives GeofencingRule,
         * while "Geofencing", "" or any unlisted string gives Unknown. "unknown" also lands on
         * Unknown, through the else branch.
         */
        fun toType(
            value: String,
        ): FeatureType {
            return when (value) {
                SmartAppRule.name -> SmartAppRule
                SmartScreen.name -> SmartScreen
                WebContent.name -> WebContent
                SafeSearch.name -> SafeSearch
                GeofencingRule.name -> GeofencingRule
                AmtRule.name -> AmtRule
                Messaging.name -> Messaging
                DeviceApp.name -> DeviceApp
                LocationRule.name -> LocationRule
                Battery.name -> Battery
                else -> Unknown
            }
        }

        fun fromType(
            type: FeatureType,
        ): String {
            // Each listed object returns its own name, and the else branch catches only Unknown,
            // yielding "unknown". A new subtype added without a branch here would also produce
            // "unknown".
            return when (type) {
                SmartAppRule -> SmartAppRule.name
                SmartScreen -> SmartScreen.name
                WebContent -> WebContent.name
                SafeSearch -> SafeSearch.name
                GeofencingRule -> GeofencingRule.name
                AmtRule -> AmtRule.name
                Messaging -> Messaging.name
                DeviceApp -> DeviceApp.name
                LocationRule -> LocationRule.name
                Battery -> Battery.name
                else -> Unknown.name
            }
        }
    }
}
