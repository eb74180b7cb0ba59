package sdk.data.model.network

/**
 * Each phase latency and httpResponseCode defaults to -1, so -1 marks a value that was not set.
 * ttlSeconds defaults to empty and minTtlSeconds to null.
 */
data class DnsResult (
    val success: Boolean, // le Status de la requete DNS
    val host : String, // FQDN de l'hote demandé
    val totalLatencyMs : Long, // latence totale
    val tcpConnectLatencyMs : Long=-1L, // durée açceptation TCP
    val tlsHandshakeLatencyMs : Long=-1L, // durée de la negociation TLS
    val serverQueryLatencyMs : Long =-1L, // durée de la quêtte DNS sur le serveur
    val responseParseLatencyMs : Long =-1L, // latenece de l'analyse de la réponse

    val ips: List<String>, // liste des IP résolues
    val ttlSeconds : List<Long> = emptyList(), // les TTL de chaque IP
    val minTtlSeconds : Long? = null , //  Le plus petit TTL
    val httpResponseCode: Int  =-1, // Le code de response [-1 par défaut]
    val hostId : String = "", // Service identifier
    val meta1 : String?=null, // Une donnée secondaire (facultative)
    val meta2 : String?=null, // Une autre donnée secondaire (facultative)

    )
