/*
 * Returns the repository's APK location for a version code, or null, through a plain synchronous
 * call with no error handler.
 */
package de.landavel.safes.kid.update.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import de.landavel.safes.kid.update.domain.repository.UpdateRepository

import javax.inject.Inject

class GetUpdateApkUri @Inject constructor(
    private val repository: UpdateRepository
) : InternalUseCase<Int, String?>() {

    override fun execute(param: Int): String? = repository.getApkUri(param)

}
