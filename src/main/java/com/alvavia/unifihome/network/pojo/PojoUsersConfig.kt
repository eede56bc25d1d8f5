/*
 * Holds a list of users and converts it both ways: valueOf builds it from a decoded map keyed by
 * user name, and getBloodyMessagePack packs it into a MessagePack map from each name to that
 * user's own packed bytes.
 */
package com.alvavia.unifihome.network.pojo

import java.io.ByteArrayOutputStream
import java.io.IOException
import org.msgpack.core.MessagePack
import org.msgpack.core.MessagePacker

data class PojoUsersConfig(
        val users: List<PojoUser>?
) : BloodyMessagePack {

    override fun getBloodyMessagePack(): ByteArray? {
        val output = ByteArrayOutputStream()
        val packer: MessagePacker = MessagePack.newDefaultPacker(output)

        try {
            // The header count must equal the entries written below, and a null list gives an
            // empty map.
            packer.packMapHeader(users?.size ?: 0)

            users?.forEach { user ->
                packer
                        .packString(user.mName)
                        .writePayload(user.bloodyMessagePack)
            }

            // Closing flushes the packer so that toByteArray sees every byte.
            packer.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        return output.toByteArray()
    }

    companion object {

        fun valueOf(usersRaw: Map<Any, Any>?): PojoUsersConfig {
            return with(usersRaw)
        }

        private fun with(usersRaw: Map<Any, Any>?): PojoUsersConfig {
            if (usersRaw == null) {
                return PojoUsersConfig(listOf())
            }

            val usersList = ArrayList<PojoUser>(usersRaw.size)

            for ((userName, userInfo) in usersRaw) {
                // Entries whose key is not a String or whose value is not a map are dropped
                // without notice.
                if (userName is String && userInfo is Map<*, *>) {
                    usersList.add(PojoUser.valueOf(userName, userInfo))
                }
            }

            return PojoUsersConfig(usersList)
        }
    }
}
