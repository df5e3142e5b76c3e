/*
 * Holds one plan as received, with key and price pairs for the weekly, monthly and yearly periods
 * plus display data such as colors, icon and localized perks.
 */
package com.data.plan.response

import com.domain.models.Language

data class PlanResponse(
    val _id: String,
    val colors: List<String>,
    val group: String,
    val icon: String,
    val monthlyKey: String,
    val monthlyPrice: Double,
    val perks: List<Language>,
    val title: Language,
    val updatedAt: String,
    val weeklyKey: String,
    val weeklyPrice: Double,
    val yearlyKey: String,
    val yearlyPrice: Double
)
