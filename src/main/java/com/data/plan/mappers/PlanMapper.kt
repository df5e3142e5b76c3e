/*
 * Copies plan response fields into domain Plan models. The constructor call is positional, so its
 * argument order must match Plan's parameter order, and the list overload keeps input order.
 */
package com.data.plan.mappers

import com.data.plan.response.PlanResponse
import com.domain.plan.models.Plan

object PlanMapper {
    fun map(input: PlanResponse): Plan {
        return Plan(
            input._id,
            input.colors,
            input.group,
            input.icon,
            input.monthlyKey,
            input.monthlyPrice,
            input.perks,
            input.title,
            input.updatedAt,
            input.weeklyKey,
            input.weeklyPrice,
            input.yearlyKey,
            input.yearlyPrice
        )
    }

    fun map(input: List<PlanResponse>): List<Plan> {
        val output = mutableListOf<Plan>()
        input.forEach {
            output.add(map(it))
        }
        return output
    }
}
