package com.data

import com.data.config.mappers.ConfigMapper
import com.data.config.response.ConfigurationResponse
import com.data.faq.mappers.Faqmapper
import com.data.faq.response.FaqResponse
import com.data.plan.mappers.PlanMapper
import com.data.plan.response.PlanResponse
import com.data.vpn.mappers.VpnMapper
import com.data.vpn.response.ServerResponse
import com.domain.models.Language
import com.domain.vpn.models.CountryModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MappersRulesTest {
    private fun server(country: String, ip: String?, free: Boolean?) =
        ServerResponse(free, true, "ca-$ip", country, null, null, null, ip, null, "ta-$ip")

    private fun country(iso: String) =
        CountryModel(iso, "", iso, "", "flag_$iso.webp", iso, "", "", "", "", mutableListOf(), false)

    private fun lang(s: String) =
        Language(s, null, null, null, null, null, null, null, null, null, null, null, null, null, null, s)

    /** The server list the home screen and the server dialog show. */
    @Test
    fun serversAreGroupedByCountryBehindTheSmartConnectEntry() {
        val countries = VpnMapper.map(
            input = listOf(
                server("DE", "10.0.0.1", true), server("xx", "10.0.0.9", true),
                server("gb", null, false), server("de", "10.0.0.2", null)
            ),
            countries = listOf(country("us"), country("de"), country("gb")),
            defaultServer = server("us", "10.0.0.5", false)
        )
        assertEquals(listOf("SMARTCONNECT", "de", "gb"), countries.map { it.codeISO2l })

        val smart = countries[0]
        assertTrue(smart.selected)
        val only = smart.servers.single()
        assertEquals("10.0.0.5", only.ip)
        assertTrue(only.selected && only.free)

        val de = countries[1].servers
        assertEquals(listOf("10.0.0.1", "10.0.0.2"), de.map { it.ip })
        assertEquals(listOf(true, false), de.map { it.selected })
        assertEquals(listOf(true, false), de.map { it.free })

        // a premium server comes without its address
        val gb = countries[2].servers.single()
        assertNull(gb.ip)
        assertFalse(gb.free)
    }

    /** Like-typed fields stay in place: a plan's price keys, a FAQ's question and the config texts. */
    @Test
    fun mappersKeepEachFieldInItsPlace() {
        val plan = PlanMapper.map(listOf(PlanResponse("p", listOf("#111111"), "g", "i", "monthly", 2.0,
            listOf(lang("perk")), lang("Pro"), "u", "weekly", 1.0, "yearly", 3.0))).single()
        assertEquals(listOf("weekly" to 1.0, "monthly" to 2.0, "yearly" to 3.0),
            listOf(plan.weeklyKey to plan.weeklyPrice, plan.monthlyKey to plan.monthlyPrice, plan.yearlyKey to plan.yearlyPrice))
        assertEquals("Pro", plan.title.en)

        val faq = Faqmapper.map(listOf(FaqResponse("f", lang("answer"), lang("question?")))).single()
        assertEquals("question?" to "answer", faq.question.en to faq.content.en)

        val config = ConfigMapper.map(ConfigurationResponse(lang("about"), true, lang("terms"), lang("privacy"), lang("contact"), "7"))
        assertEquals(listOf("about", "terms", "privacy", "contact", "7"),
            listOf(config.aboutUs.en, config.termsOfUse.en, config.privacyPolicy.en, config.contactUs.en, config.androidVersion))
    }
}
