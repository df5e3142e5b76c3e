/*
 * Mutable result holder whose defaults mean no connection until fields are assigned.
 */
package com.domain.vpn.models

class Ping {
    var net: String = "NO_CONNECTION"
    var host: String = ""
    var ip: String = ""
    var dns: Int = Int.MAX_VALUE
    var cnt: Int = Int.MAX_VALUE
}
