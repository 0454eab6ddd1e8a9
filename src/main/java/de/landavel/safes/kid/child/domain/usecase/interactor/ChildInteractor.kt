/*
 * Bundles four child-related use cases, injected together, into one object whose public properties
 * callers use; the SyncChild use case is exposed under the name fetchChild.
 */
package de.landavel.safes.kid.child.domain.usecase.interactor

import de.landavel.safes.kid.child.domain.usecase.GetChild
import de.landavel.safes.kid.child.domain.usecase.GetChildAvatar
import de.landavel.safes.kid.child.domain.usecase.HasUser
import de.landavel.safes.kid.child.domain.usecase.SyncChild

import javax.inject.Inject

class ChildInteractor @Inject constructor(
    val hasUser: HasUser,
    val getChildAvatar: GetChildAvatar,
    val getChild: GetChild,
    val fetchChild: SyncChild,
)
