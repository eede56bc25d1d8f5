/*
 * A Dagger module that supplies a singleton Retrofit TeleportApi. That API runs on its own
 * qualified OkHttpClient, which has 30-second connect and read timeouts. Dagger resolves the
 * teleportApi parameter through the TeleportOkHttpClient qualifier, so the client is built first
 * and shared. Gson serializes the request and response bodies.
 */
package com.alvavia.unifihome.teleport.network.teleport

import com.alvavia.unifihome.teleport.network.teleport.api.TeleportApi
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class TeleportModule {

    /**
     * The system property teleport.api.url overrides the base URL when it is set. Otherwise
     * TeleportApi.BASE_URL is used.
     */
    @Singleton
    @Provides
    fun teleportApi(@TeleportOkHttpClient client: OkHttpClient): TeleportApi =
        Retrofit.Builder()
            .client(client)
            .baseUrl(System.getProperty("teleport.api.url", TeleportApi.BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TeleportApi::class.java)

    /**
     * The qualifier means only injection points marked TeleportOkHttpClient receive this client.
     */
    @TeleportOkHttpClient
    @Singleton
    @Provides
    fun teleportOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(
                30L,
                TimeUnit.SECONDS
            )
            .readTimeout(
                30L,
                TimeUnit.SECONDS
            )
            .build()
}
