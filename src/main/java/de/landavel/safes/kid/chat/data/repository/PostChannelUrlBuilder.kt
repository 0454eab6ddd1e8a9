/*
 * Configures a Ktor request that creates a channel: sets the URL path, marks the body as JSON and
 * attaches the converted channel parameters. It is invoked with two URL builders, but only the
 * first is changed.
 */
package de.landavel.safes.kid.chat.data.repository

import de.landavel.safes.kid.chat.data.remote.model.CreateChannelRequest
import de.landavel.safes.kid.chat.data.repository.mapper.toCreateChannelRequest
import de.landavel.safes.kid.chat.domain.model.CreateChannelParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class PostChannelUrlBuilder(
    private val path: String,
    private val request: HttpRequestBuilder,
    private val param: CreateChannelParam,
) : Function2<URLBuilder, URLBuilder, Unit> {
    /**
     * Must run while the request is being built, since it writes the path, content type, body and
     * body type directly into the captured request.
     */
    override fun invoke(
        urlBuilder: URLBuilder,
        urlBuilder2: URLBuilder,
    ) {
        urlBuilder.path(path)
        // The JSON content type tells the serializer to encode the CreateChannelRequest body as
        // JSON.
        request.contentType(ContentType.Application.Json)
        val requestBody: Any? = param.toCreateChannelRequest()

        when (requestBody) {
            // A missing request is sent as an empty body that still carries the request type
            null -> {
                request.body = NullBody
                val type = typeOf<CreateChannelRequest>()
                request.bodyType =
                    typeInfoImpl(
                        type.javaType,
                        CreateChannelRequest::class,
                        type,
                    )
            }

            is OutgoingContent -> {
                request.body = requestBody
                // Content that is already outgoing is sent as is, so no type info is needed.
                request.bodyType = null
            }

            else -> {
                // Other values carry CreateChannelRequest type info so serialization can pick the
                // right encoder.
                request.body = requestBody
                val type = typeOf<CreateChannelRequest>()
                request.bodyType =
                    typeInfoImpl(
                        type.javaType,
                        CreateChannelRequest::class,
                        type,
                    )
            }
        }
    }
}
