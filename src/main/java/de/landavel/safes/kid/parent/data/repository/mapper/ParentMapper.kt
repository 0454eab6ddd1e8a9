/*
 * Converts a remote parent response into the local entity and reduces the plan-type string to a
 * premium flag.
 */
package de.landavel.safes.kid.parent.data.repository.mapper

import de.landavel.safes.kid.parent.data.local.entity.ParentEntity
import de.landavel.safes.kid.parent.data.remote.model.ParentResponse
import de.landavel.safes.kid.parent.domain.model.PaymentPlanType

fun ParentResponse.toParentEntity() = ParentEntity(
    name = name,
    isPremium = PaymentPlanType.getIsPremium(paymentPlanType)
)
