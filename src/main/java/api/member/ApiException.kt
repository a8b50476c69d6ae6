package api.member

import http.client.HttpClient

/**
 * Exception carrying an API failure.
 *
 * @property code Code of the failure
 * @property errorCode Error code, if any
 * @property response HTTP response the failure came with
 */
class ApiException(
    val code:      Int,
    val errorCode: Int?,
    message:       String,
    val response:  HttpClient.Response
) : Exception( message )
