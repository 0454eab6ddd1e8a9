/*
 * Closed set of app categories, each named by a capitalized string; getApplicationCategory turns a
 * stored or received name back into the matching object.
 */
package de.landavel.safes.kid.application.domain.model

sealed class ApplicationCategory(val name: String) {

    object Social : ApplicationCategory("Social")
    object Game : ApplicationCategory("Game")
    object Maps : ApplicationCategory("Maps")
    object News : ApplicationCategory("News")
    object Audio : ApplicationCategory("Audio")
    object Image : ApplicationCategory("Image")
    object Video : ApplicationCategory("Video")
    object Accessibility : ApplicationCategory("Accessibility")
    object Undefined : ApplicationCategory("Undefined")
    object Productivity : ApplicationCategory("Productivity")

    companion object {
        /**
         * Comparison is exact and case-sensitive, so "Social" gives Social, but "social" or any
         * unknown name falls back to Undefined rather than failing.
         */
        fun getApplicationCategory(name: String): ApplicationCategory {
            return when (name) {
                Social.name -> Social
                Game.name -> Game
                Maps.name -> Maps
                News.name -> News
                Audio.name -> Audio
                Image.name -> Image
                Video.name -> Video
                Accessibility.name -> Accessibility
                Undefined.name -> Undefined
                Productivity.name -> Productivity
                else -> Undefined
            }
        }
    }
}
