/*
 * Outcome of analyzing an app: unblocked, or blocked with a reason.
 */
package de.landavel.safes.kid.application.domain.model

sealed class ApplicationAnalyzeResult {

    object Unblocked : ApplicationAnalyzeResult()
    class Blocked(val reason: ApplicationBlockReason) : ApplicationAnalyzeResult()
}
