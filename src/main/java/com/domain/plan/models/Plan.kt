/*
 * Holds one subscription plan as plain data, Serializable so it can be passed whole. Each billing
 * period has its own key and price, and perks and title use Language.
 */
package com.domain.plan.models

import com.domain.models.Language
import java.io.Serializable

data class Plan(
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
): Serializable
