/*
 * Holds the relative request path used to fetch the parent record.
 */
package de.landavel.safes.kid.parent.data.remote

internal object ParentApi {
    const val myParent = "my-parent"
}
