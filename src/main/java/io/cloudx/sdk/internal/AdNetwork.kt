/*
 * Lists the networks the SDK knows as singleton objects, each named by its display name, and uses
 * Unknown to wrap any other name. Known networks compare by identity because they are objects.
 * Unknown instances compare and hash by name, so two Unknowns with the same name are equal. An
 * Unknown named after a known network, such as Unknown("Meta"), still does not equal Meta.
 * toString returns the name, so logs print it directly.
 */
package io.cloudx.sdk.internal

/**
 * The ad networks a bid can come from; [Unknown] keeps a name the SDK doesn't know.
 */
sealed class AdNetwork(val networkName: String) {
    object CloudX : AdNetwork("CloudX")
    object DigitalTurbine : AdNetwork("DigitalTurbine")
    object Meta : AdNetwork("Meta")
    object Chartboost : AdNetwork("Chartboost")
    object Moloco : AdNetwork("Moloco")
    object RenlaRix : AdNetwork("RenlaRix")
    object InMobi : AdNetwork("InMobi")
    object Vungle : AdNetwork("Vungle")
    object LoopMe : AdNetwork("LoopMe")
    object PubMatic : AdNetwork("PubMatic")
    object Mintegral : AdNetwork("Mintegral")
    object Pangle : AdNetwork("Pangle")
    object Verve : AdNetwork("Verve")
    object UnityAds : AdNetwork("UnityAds")
    object BidMachine : AdNetwork("BidMachine")
    object Yandex : AdNetwork("Yandex")
    object GoogleWaterfall : AdNetwork("GoogleWaterfall")
    object Ixnedor : AdNetwork("Ixnedor")
    class Unknown(val name: String) : AdNetwork(name) {
        override fun equals(other: Any?) = other is Unknown && other.name == name
        override fun hashCode() = name.hashCode()
    }

    override fun toString() = networkName

    companion object {
        /** The known networks, in this order. */
        val entries: List<AdNetwork> by lazy {
            // Holds the known objects only and never an Unknown, so a new network needs both an
            // object above and an entry in this list.
            listOf(
                CloudX, DigitalTurbine, Meta, Chartboost, Moloco, RenlaRix, InMobi, Vungle, LoopMe,
                PubMatic, Mintegral, Pangle, Verve, UnityAds, BidMachine, Yandex, GoogleWaterfall, Ixnedor,
            )
        }
    }
}
