/*
 * Groups Unifi kinds into three sealed families, Video, Networking and Led, each with its own
 * Unknown. Video and Networking parse the subcategory by exact match and fall back to their own
 * family's Unknown, so an unmatched value still keeps the family. Led has no parse, and
 * ProductType.parse uses Led.Unknown directly.
 */
package com.alvavia.catalog.product

sealed class Unifi : ProductType() {

    sealed class Video : Unifi() {
        object Unknown : Video()
        object Camera : Video()
        object Doorbell : Video()
        object Recorder : Video()

        companion object {
            /**
             * The string "ucv" yields Camera and "nvr" yields Recorder, so the input strings do
             * not follow the object names.
             */
            fun parse(subcategory: String?): Video {
                when (subcategory) {
                    "ucv" -> return Camera
                    "doorbell" -> return Doorbell
                    "nvr" -> return Recorder
                }
                return Unknown
            }
        }
    }

    sealed class Networking : Unifi() {
        object Unknown : Networking()
        object UDM : Networking()
        object CloudKey : Networking()
        object Server : Networking()
        object GateWay : Networking()
        object Switch : Networking()
        object Ap : Networking()
        object Phone : Networking()
        object LTE : Networking()

        companion object {
            /**
             * Matching is case-sensitive, so "udm" yields UDM while "UDM" yields
             * Networking.Unknown.
             */
            fun parse(subcategory: String?): Networking {
                when (subcategory) {
                    "server" -> return Server
                    "gateway" -> return GateWay
                    "switch" -> return Switch
                    "ap" -> return Ap
                    "lte" -> return LTE
                    "phone" -> return Phone
                    "cloudkey" -> return CloudKey
                    "udm" -> return UDM
                }
                return Unknown
            }
        }
    }

    sealed class Led : Unifi() {
        object Unknown : Led()
    }
}
