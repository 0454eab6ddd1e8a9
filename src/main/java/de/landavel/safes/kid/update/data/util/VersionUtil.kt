package de.landavel.safes.kid.update.data.util

object VersionUtil {

    private const val minVersionCodeLength = 7
    private const val maxVersionCodeLength = 9

    /**
     * Version codes with a length of 7 to 9 characters are split into
     * major.minor.patch, where the last four characters are the patch, the two
     * before them the minor and the rest the major. For example version "2030102"
     * is converted to "2.03.0102". Other lengths are returned unchanged.
     */
    fun normalizeVersionCode(versionCode: String): String {
        // Only 7 to 9 characters are split, so the major part is always 1 to 3 characters long.
        return if (versionCode.length < minVersionCodeLength || versionCode.length > maxVersionCodeLength) {
            versionCode
        } else {
            // For "123456789", minorEnd is 3 and patchEnd is 5, giving "123.45.6789".
            val minorEnd = versionCode.length - 6
            val patchEnd = versionCode.length - 4

            val major = versionCode.substring(0..<minorEnd)
            val minor = versionCode.substring(minorEnd..<patchEnd)
            val patch = versionCode.substring(patchEnd..<versionCode.length)

            "$major.$minor.$patch"
        }
    }
}
