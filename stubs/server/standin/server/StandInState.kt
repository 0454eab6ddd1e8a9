// Stand-in for the app's own server (the REST API and Socket.IO server that command the child
// devices). That server is not rebuilt: this is a small test double. This file holds the state a run
// or a test gives it; every answer the stand-in sends is built from this state and from what the app
// sent. The data classes carry the JSON names of the app's response models (*/data/remote/model),
// so Gson writes them in the shape the app reads.
package standin.server

import com.google.gson.annotations.SerializedName

/** The state the stand-in answers from. Mutable: a test may change it while the server runs
 *  (for concurrent changes use [StandInServer.withState], which holds the server's lock). */
class StandInState {
    /** Pair codes that POST auth/pair accepts. */
    val pairCodes: MutableSet<String> = linkedSetOf()
    /** When true a code is removed once it has paired a device. */
    var pairCodesSingleUse: Boolean = false
    /** Status for a pair code the state doesn't hold (any 4xx other than 401/402 reads as "wrong code"). */
    var wrongPairCodeStatus: Int = 404

    var child: ChildProfile = ChildProfile()
    var parent: ParentProfile = ParentProfile()
    /** The parent's PIN that POST verify-pincode checks. */
    var parentPinCode: String = ""

    /** GET subscription. */
    val features: MutableList<Feature> = mutableListOf()
    /** When true every authenticated path except subscription answers 402 Payment Required. */
    var paymentRequired: Boolean = false

    // Rules
    var smartScreenRule: SmartScreenRule? = null
    val smartAppRules: MutableList<SmartAppRule> = mutableListOf()
    var webContentRule: WebContentRule = WebContentRule()
    var safeSearchRule: SafeSearchRule = SafeSearchRule()
    val geofences: MutableList<Geofence> = mutableListOf()
    var amtRule: AmtRule = AmtRule()
    var locationConfig: LocationConfig = LocationConfig()

    /** Offline databases by type as the app names them: "web_content" and "safe_search". */
    val offlineDatabases: MutableMap<String, OfflineDatabase> = linkedMapOf()
    /** The app version that GET versionman/app compares against, and its APK. */
    var appRelease: AppRelease? = null
    /** Downloadable files by name, served at [publicBaseUrl]/files/<name> (Range supported). */
    val files: MutableMap<String, ByteArray> = linkedMapOf()
    /** Base of the download links the stand-in hands out. */
    var publicBaseUrl: String = "https://backend.example"

    // Chat
    /** GET messaging/get-all-members. */
    val chatMembers: MutableList<ChatMember> = mutableListOf()
    /** PubNub channels the child may use, with their rights ([PubnubRights] bits). */
    val pubnubChannels: MutableMap<String, Int> = linkedMapOf()
    var pubnubTtlMinutes: Int = 1440
    /** Rights given to a channel that POST messaging/start-new-chat opens. */
    var newChatRights: Int = PubnubRights.READ or PubnubRights.WRITE or PubnubRights.GET or
        PubnubRights.UPDATE or PubnubRights.JOIN
    /** Private channels by member id (filled by start-new-chat, or set by a test). */
    val privateChannels: MutableMap<String, String> = linkedMapOf()
    /** Last-seen time tokens by channel (POST messaging/channel/time-token writes, GET reads). */
    val channelLastSeen: MutableMap<String, String> = linkedMapOf()

    /** Devices paired through POST auth/pair (written by the server, read by tests). */
    val devices: MutableList<PairedDevice> = mutableListOf()

    fun fileUrl(name: String): String = publicBaseUrl.trimEnd('/') + "/files/" + name

    companion object {
        /** The feature names and their action names as the app's access types spell them. */
        val featureActions: Map<String, List<String>> = linkedMapOf(
            "smart_app_rule" to listOf("get_smart_app_rule_rule", "send_app_usage_report"),
            "smart_screen" to listOf("get_smart_screen_rule"),
            "web_content" to listOf("get_web_content_rule", "send_web_content_report"),
            "safe_search" to listOf("get_safe_search_rule", "send_safe_search_report"),
            "geofencing" to listOf("get_geofencing_rule", "send_geofencing_report"),
            "amt" to listOf("get_amt_rule", "send_amt_report"),
            "messaging" to listOf("get_token", "set_token", "generate_token", "check_pv_channel_exist", "get_members", "start_chat"),
            "device_app" to listOf("sync_app", "install_app", "uninstall_app"),
            "location" to listOf("location"),
            "battery" to listOf("send_battery"),
        )

        /** Every feature with all its actions, each set to [active]. */
        fun allFeatures(active: Boolean = true): List<Feature> = featureActions.map { (name, actions) ->
            Feature(id = "feature-$name", name = name, isActive = active,
                actions = actions.map { Action(it, active) }.toMutableList())
        }

        /** A filled state for the start command and for trying things by hand. */
        fun example(): StandInState = StandInState().apply {
            pairCodes += "123456"
            parentPinCode = "654321"
            child = ChildProfile(id = "child-1", name = "Mia", birthday = "2014", gender = "female")
            parent = ParentProfile(fullName = "Alex Example", paymentPlanType = "premium")
            features += allFeatures(true)
            locationConfig = LocationConfig(defaultInterval = 900, defaultMovement = 100,
                liveInterval = 10, liveMovement = 5, liveDuration = 300)
            pubnubChannels["family.child-1"] = PubnubRights.READ or PubnubRights.WRITE or
                PubnubRights.GET or PubnubRights.JOIN
            chatMembers += ChatMember(id = "parent-1", name = "Alex Example", role = "parent")
        }
    }
}

/** PubNub permission bits of the stand-in token. */
object PubnubRights {
    const val READ = 1
    const val WRITE = 2
    const val MANAGE = 4
    const val DELETE = 8
    const val GET = 32
    const val UPDATE = 64
    const val JOIN = 128
}

data class ChildProfile(
    var id: String = "child-1",
    var name: String = "Child",
    /** Sent as "birthday" (the app reads it as the birth year). */
    var birthday: String = "2015",
    var avatar: String? = null,
    var gender: String = "unknown",
    var isBlock: Boolean = false,
    var isInstantBlockActivated: Boolean = false,
    /** Device display name; null means the device_name the app sent when pairing. */
    var deviceDisplayName: String? = null,
)

data class ParentProfile(
    @SerializedName("full_name") var fullName: String? = "Parent",
    @SerializedName("payment_plan_type") var paymentPlanType: String = "freemium",
)

data class Feature(
    @SerializedName("_id") val id: String,
    val name: String,
    @SerializedName("is_active") var isActive: Boolean,
    val actions: MutableList<Action> = mutableListOf(),
)

data class Action(
    val name: String,
    @SerializedName("is_active") var isActive: Boolean,
)

// rule/smart-screen
data class SmartScreenRule(
    @SerializedName("_id") val id: String,
    @SerializedName("screen_time") val screenTime: ScreenTime,
    @SerializedName("schadules") val schedules: List<Schedule> = emptyList(),
)

data class ScreenTime(val days: List<ScreenTimeDay>, val enabled: Boolean)

data class ScreenTimeDay(
    val day: String,
    @SerializedName("screen_time_usage") val screenTimeUsage: Long,
    val enabled: Boolean,
    @SerializedName("extra_time") val extraTime: ExtraTime = ExtraTime(),
)

data class ExtraTime(
    val date: String? = null,
    @SerializedName("extra_usage") val extraUsage: Long = 0,
)

data class Schedule(
    @SerializedName("_id") val id: String,
    val name: String?,
    val days: List<ScheduleDay>,
    val enabled: Boolean,
)

data class ScheduleDay(val day: String, val enabled: Boolean, val times: List<ScheduleTime>)

data class ScheduleTime(
    @SerializedName("start_time") val startTime: String,
    @SerializedName("end_time") val endTime: String,
    val pause: SchedulePause = SchedulePause(),
)

data class SchedulePause(@SerializedName("is_active") val isActive: Boolean = false, val date: String? = null)

// rule/smart-app-rule (the answer is {"rules": [...]})
data class SmartAppRule(
    @SerializedName("_id") val id: String,
    @SerializedName("rule_type") val ruleType: String,
    val applications: List<SmartApp>,
    val days: List<SmartAppDay>? = null,
)

data class SmartApp(val name: String, @SerializedName("pk") val packageId: String)

data class SmartAppDay(val day: String, val duration: String, val enabled: Boolean)

// rule/web-content and rule/safe-search. Their response models are not in the tree; this is the
// shape the stand-in sends: {"categories":[{"category","is_blocked"}],
// "exceptions":[{"domain"|"word","is_blocked"}]}.
data class CategoryRule(val category: String, @SerializedName("is_blocked") val blocked: Boolean)

data class DomainRule(val domain: String, @SerializedName("is_blocked") val blocked: Boolean)

data class WordRule(val word: String, @SerializedName("is_blocked") val blocked: Boolean)

data class WebContentRule(
    val categories: List<CategoryRule> = emptyList(),
    val exceptions: List<DomainRule> = emptyList(),
)

data class SafeSearchRule(
    val categories: List<CategoryRule> = emptyList(),
    val exceptions: List<WordRule> = emptyList(),
)

// rule/geofencing (the answer is a bare array)
data class Geofence(
    @SerializedName("_id") val id: String,
    val polygon: GeofencePolygon,
)

data class GeofencePolygon(val coordinates: List<Double>, val radius: Int, val address: String? = null)

// rule/amt. Its response model is not in the tree; the worker reads isActive, categories,
// exceptions and blockedContacts[].number, so the stand-in sends:
// {"is_active", "categories":[{"category","is_blocked"}], "exceptions":[{"exception","is_blocked"}],
//  "blocked_contacts":[{"name","number"}]}.
data class AmtRule(
    @SerializedName("is_active") val isActive: Boolean = false,
    val categories: List<CategoryRule> = emptyList(),
    val exceptions: List<AmtException> = emptyList(),
    @SerializedName("blocked_contacts") val blockedContacts: List<Contact> = emptyList(),
)

data class AmtException(val exception: String, @SerializedName("is_blocked") val blocked: Boolean)

data class Contact(val name: String?, val number: String)

/** GET config: {"send_location":{"default":{"time","movement"},"live":{"time","movement","duration"}}}. */
data class LocationConfig(
    val defaultInterval: Long = 900,
    val defaultMovement: Int = 100,
    val liveInterval: Long = 10,
    val liveMovement: Int = 5,
    val liveDuration: Long = 300,
)

/** An offline database: its current version and the name of its zip in [StandInState.files]. */
data class OfflineDatabase(var version: String, var file: String)

/** The newest app version; [apkFile] names its APK in [StandInState.files]. */
data class AppRelease(var version: String, var forceUpdate: Boolean = false, var apkFile: String? = null)

data class ChatMember(
    @SerializedName("_id") val id: String,
    val name: String?,
    val avatar: String? = null,
    val role: String? = null,
)

/** A device paired through auth/pair, with what the app sent and reported since. */
class PairedDevice(
    val id: String,
    val token: String,
    val pairCode: String,
    val agentId: String?,
    val platform: String?,
    val deviceName: String?,
) {
    @Volatile var valid: Boolean = true
    @Volatile var initializationStatus: String = "SETUP_REQUIRED"
    @Volatile var protectionStatus: String = "Inactive"
    @Volatile var fcmToken: String? = null
    /** Installed apps by package id, as the last device-app/sync calls left them. */
    val installedApps: MutableMap<String, com.google.gson.JsonElement> = java.util.concurrent.ConcurrentHashMap()
    override fun toString() = "PairedDevice(id=$id, platform=$platform, deviceName=$deviceName, " +
        "init=$initializationStatus, protection=$protectionStatus, valid=$valid)"
}
