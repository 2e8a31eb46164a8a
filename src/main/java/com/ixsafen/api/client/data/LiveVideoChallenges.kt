/*
 * Models a challenge payload decoded with kotlinx.serialization, where each entry in the challenge
 * list becomes a movement or recite subclass picked by its serial name.
 */
package com.ixsafen.api.client.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LiveVideoChallenges(val data: LiveVideoChallengesData? = null) {

    @Serializable
    data class LiveVideoChallengesData(
        val id: String? = null,
        val challenge: List<LiveVideoChallenge>? = null
    )

    @Serializable
    sealed class LiveVideoChallenge {
        /**
         * Each subclass narrows this: a String for movement, a list of Int for recite.
         */
        abstract val query: Any
        /**
         * Transient in both subclasses, so JSON never sets it; it defaults to the subclass's
         * serial name.
         */
        abstract val type: String

        @Serializable
        @SerialName("movement")
        data class MovementQuery(
                override val query: String,
                @Transient
                override val type: String = "movement"
        ) : LiveVideoChallenge()

        @Serializable
        @SerialName("recite")
        data class ReciteQuery(
                override val query: List<Int>,
                @Transient
                override val type: String = "recite"
        ) : LiveVideoChallenge()
    }

}
