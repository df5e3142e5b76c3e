/*
 * Checks VpnMapper.map, which builds the shown country list from the backend's servers, a country
 * catalogue and a default server; the helpers make minimal inputs for these checks.
 */
package com.data

import com.data.vpn.mappers.VpnMapper
import com.data.vpn.response.ServerResponse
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
        // The xx server has no catalogue country and is dropped, DE joins de despite its case, and
        // us gets no entry of its own; the smart entry leads and the rest follow catalogue order.
        assertEquals(listOf("SMARTCONNECT", "de", "gb"), countries.map { it.codeISO2l })

        val smart = countries[0]
        assertTrue(smart.selected)
        val only = smart.servers.single()
        assertEquals("10.0.0.5", only.ip)
        // The default server becomes the smart entry's only server, selected and free although its
        // response said not free.
        assertTrue(only.selected && only.free)

        val de = countries[1].servers
        assertEquals(listOf("10.0.0.1", "10.0.0.2"), de.map { it.ip })
        // The first server of a country is selected, and a null free reads as false.
        assertEquals(listOf(true, false), de.map { it.selected })
        assertEquals(listOf(true, false), de.map { it.free })

        // a premium server comes without its address
        val gb = countries[2].servers.single()
        assertNull(gb.ip)
        assertFalse(gb.free)
    }

    /** Rule: data mapped twice from one catalogue lists each server once and leaves the catalogue as it was. */
    @Test
    fun aCatalogueMappedTwiceGivesEachServerOnce() {
        val catalogue = listOf(country("de"))
        repeat(2) {
            val de = VpnMapper.map(listOf(server("de", "10.0.0.1", true)), catalogue, server("us", "10.0.0.5", false))[1]
            assertEquals(listOf("10.0.0.1"), de.servers.map { it.ip })
        }
        // Repeated mapping must not grow the catalogue's own server lists.
        assertTrue(catalogue[0].servers.isEmpty())
    }
}
