package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

// Holds the gate keepers of each app id, keyed by gate keeper name

class GateKeeperStore {
    private val gateKeepersByAppId: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> =
        ConcurrentHashMap()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Returns a snapshot list in map order, or null if the app id was never set.
        return gateKeepersByAppId[appId]?.toList()?.map { it.second }
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // Duplicate names keep the last entry; the new map replaces the app's previous one rather
        // than merging.
        val map =
            gateKeeperList.associateBy({ it.name }, { it }).toMap(ConcurrentHashMap())
        gateKeepersByAppId[appId] = map
    }
}
