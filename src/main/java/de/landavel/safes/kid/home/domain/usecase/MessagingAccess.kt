/*
 * Produces a Flow telling whether messaging is available, merging the parent account premium
 * status with the stored Messaging feature access read from the feature DAO.
 */
package de.landavel.safes.kid.home.domain.usecase

import de.landavel.safes.kid.access.data.local.dao.FeatureWithActionsDao
import de.landavel.safes.kid.access.domain.model.FeatureType
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.parent.domain.repository.ParentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class MessagingAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val parentRepository: ParentRepository,
    private val featureWithActionsDao: FeatureWithActionsDao
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    override fun execute(param: Unit): Flow<Boolean> {
        // Messaging is available only with a premium parent account and granted feature access
        return combine(
            parentRepository.parentAccountPremium(),
            featureWithActionsDao.featureAccess(FeatureType.Messaging)
        ) { premium, access ->
            premium == true && access == true
        }
    }
}
