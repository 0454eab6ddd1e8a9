/*
 * Converts a remote access response into flat feature and action rows, then folds one feature's
 * action rows back into a typed access model. toFeaturesAndActions walks each feature and its
 * nested actions, and tags every action row with its parent feature's id, which is the only link
 * between the two lists. Each to...Access mapper takes the action rows of one feature plus that
 * feature's own flag from the caller. It starts every permission at DefaultAccess and overwrites
 * it from any row whose name equals an action-type enum constant's name. The mappers share no
 * state and can be called in any order.
 */
package de.landavel.safes.kid.access.data.repository.mapper

import de.landavel.safes.kid.access.data.local.entity.ActionEntity
import de.landavel.safes.kid.access.data.local.entity.FeatureEntity
import de.landavel.safes.kid.access.data.remote.AppAccessResponse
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
import de.landavel.safes.kid.access.domain.model.action_type.AmtRuleActionType
import de.landavel.safes.kid.access.domain.model.action_type.BatteryActionType
import de.landavel.safes.kid.access.domain.model.action_type.DeviceAppActionType
import de.landavel.safes.kid.access.domain.model.action_type.GeofencingRuleActionType
import de.landavel.safes.kid.access.domain.model.action_type.LocationActionType
import de.landavel.safes.kid.access.domain.model.action_type.MessagingActionType
import de.landavel.safes.kid.access.domain.model.action_type.SafeSearchActionType
import de.landavel.safes.kid.access.domain.model.action_type.SmartAppRuleActionType
import de.landavel.safes.kid.access.domain.model.action_type.SmartScreenActionType
import de.landavel.safes.kid.access.domain.model.action_type.WebContentActionType

/**
 * Builds both lists in one pass, keeping the response's feature order and each feature's action
 * order; an empty features list yields two empty lists. Feature ids are not checked for
 * duplicates, so a repeated id produces two feature rows, and action rows from both point at the
 * same id.
 */
fun AppAccessResponse.toFeaturesAndActions(): Pair<List<FeatureEntity>, List<ActionEntity>> {

    val featureEntities = mutableListOf<FeatureEntity>()
    val actionEntities = mutableListOf<ActionEntity>()

    // One FeatureEntity per feature DTO, with its type derived from the name by FeatureType.toType
    // and the raw name kept alongside it.
    this.features.forEach { featureDto ->
        featureEntities.add(
            FeatureEntity(
                featureDto.id,
                FeatureType.toType(featureDto.name),
                featureDto.name,
                featureDto.isActive
            )
        )

        // Action DTOs carry no feature reference of their own, so featureDto.id is copied into
        // each row; a feature with no actions adds only its feature row.
        featureDto.actions.forEach { actionDto ->
            actionEntities.add(
                ActionEntity(
                    name = actionDto.name,
                    isActive = actionDto.isActive,
                    featureId = featureDto.id
                )
            )
        }
    }

    return Pair(featureEntities, actionEntities)
}

// Access granted for any action that has no stored entry
private const val DefaultAccess = true
/**
 * Expects only the rows for this one feature; the caller's featureAccess is passed through as is
 * and is never compared with the rows. Rows are matched on the enum constant's name string, so
 * renaming a constant stops stored rows with the old name from matching, and unknown names are
 * skipped. The whole list is walked, so if two rows share a name the later one wins. Example: rows
 * [GetRule=false] give getRule=false and sendReport=true, and an empty list gives true for both.
 */
fun List<ActionEntity>.toSmartAppRuleAccess(featureAccess: Boolean): SmartAppRuleAccess {
    var getRule = DefaultAccess
    var sendReport = DefaultAccess
    this.forEach { action ->
        when (action.name) {
            SmartAppRuleActionType.GetRule.name -> getRule = action.isActive
            SmartAppRuleActionType.SendReport.name -> sendReport = action.isActive
        }
    }
    return SmartAppRuleAccess(
        featureAccess = featureAccess,
        getRule = getRule,
        sendReport = sendReport
    )
}

/**
 * Same folding as above, with GetRule as the only recognised action.
 */
fun List<ActionEntity>.toSmartScreenRuleAccess(featureAccess: Boolean): SmartScreenAccess {
    var getRule = DefaultAccess
    this.forEach { action ->
        when (action.name) {
            SmartScreenActionType.GetRule.name -> getRule = action.isActive
        }
    }
    return SmartScreenAccess(featureAccess = featureAccess, getRule = getRule)
}

fun List<ActionEntity>.toWebContentAccess(featureAccess: Boolean): WebContentAccess {
    var getRule = DefaultAccess
    var sendReport = DefaultAccess
    this.forEach { action ->
        when (action.name) {
            WebContentActionType.GetRule.name -> getRule = action.isActive
            WebContentActionType.SendReport.name -> sendReport = action.isActive
        }
    }
    return WebContentAccess(
        featureAccess = featureAccess,
        getRule = getRule,
        sendReport = sendReport
    )
}

fun List<ActionEntity>.toSafeSearchAccess(featureAccess: Boolean): SafeSearchAccess {
    var getRule = DefaultAccess
    var sendReport = DefaultAccess
    this.forEach { action ->
        when (action.name) {
            SafeSearchActionType.GetRule.name -> getRule = action.isActive
            SafeSearchActionType.SendReport.name -> sendReport = action.isActive
        }
    }
    return SafeSearchAccess(
        featureAccess = featureAccess,
        getRule = getRule,
        sendReport = sendReport
    )
}

fun List<ActionEntity>.toGeofencingRuleAccess(featureAccess: Boolean): GeofencingRuleAccess {
    var getRule = DefaultAccess
    var sendReport = DefaultAccess
    this.forEach { action ->
        when (action.name) {
            GeofencingRuleActionType.GetRule.name -> getRule = action.isActive
            GeofencingRuleActionType.SendReport.name -> sendReport = action.isActive
        }
    }
    return GeofencingRuleAccess(
        featureAccess = featureAccess,
        getRule = getRule,
        sendReport = sendReport
    )
}

fun List<ActionEntity>.toAmtAccess(featureAccess: Boolean): AmtRuleAccess {
    var getRule = DefaultAccess
    var sendReport = DefaultAccess
    this.forEach { action ->
        when (action.name) {
            AmtRuleActionType.GetRule.name -> getRule = action.isActive
            AmtRuleActionType.SendReport.name -> sendReport = action.isActive
        }
    }
    return AmtRuleAccess(
        featureAccess = featureAccess,
        getRule = getRule,
        sendReport = sendReport
    )
}

/**
 * The local names differ from the model's properties: startChat fills canStartChat and getToken
 * fills generateToken, matched by the GetMembers, StartChat and GetToken constants.
 */
fun List<ActionEntity>.toMessagingAccess(featureAccess: Boolean): MessagingAccess {

    var getMembers = DefaultAccess
    var startChat = DefaultAccess
    var getToken = DefaultAccess

    this.forEach { action ->
        when (action.name) {
            MessagingActionType.GetMembers.name -> getMembers = action.isActive
            MessagingActionType.StartChat.name -> startChat = action.isActive
            MessagingActionType.GetToken.name -> getToken = action.isActive
        }
    }
    return MessagingAccess(
        featureAccess = featureAccess,
        getMembers = getMembers,
        canStartChat = startChat,
        generateToken = getToken
    )
}

/**
 * Three independent switches: a row that turns off InstallApp leaves SyncApp and UninstallApp at
 * their own stored value or at DefaultAccess.
 */
fun List<ActionEntity>.toDeviceAppAccess(featureAccess: Boolean): DeviceAppAccess {
    var syncApp = DefaultAccess
    var installApp = DefaultAccess
    var uninstallApp = DefaultAccess
    this.forEach { action ->
        when (action.name) {
            DeviceAppActionType.SyncApp.name -> syncApp = action.isActive
            DeviceAppActionType.InstallApp.name -> installApp = action.isActive
            DeviceAppActionType.UninstallApp.name -> uninstallApp = action.isActive
        }
    }
    return DeviceAppAccess(
        featureAccess = featureAccess,
        syncApp = syncApp,
        installApp = installApp,
        uninstallApp = uninstallApp
    )
}

/**
 * Location and battery each recognise only SendReport, so any other row name stored for these
 * features has no effect.
 */
fun List<ActionEntity>.toLocationAccess(featureAccess: Boolean): LocationAccess {
    var sendReport = DefaultAccess
    this.forEach { action ->
        when (action.name) {
            LocationActionType.SendReport.name -> sendReport = action.isActive
        }
    }
    return LocationAccess(featureAccess = featureAccess, sendReport = sendReport)
}

fun List<ActionEntity>.toBatteryAccess(featureAccess: Boolean): BatteryAccess {
    var sendReport = DefaultAccess
    this.forEach { action ->
        when (action.name) {
            BatteryActionType.SendReport.name -> sendReport = action.isActive
        }
    }
    return BatteryAccess(featureAccess = featureAccess, sendReport = sendReport)
}
