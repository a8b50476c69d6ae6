package app.session

import okhttp3.Request
import okhttp3.Response

/** The server answered with a status outside 200-299. */
class HttpErrorException(request: Request, response: Response) : HttpFailure(request, response)

/** The server answered without a body. */
class EmptyBodyException(request: Request, response: Response) : HttpFailure(request, response)

/** The salt file held no salt. */
class EmptySaltException(request: Request, response: Response) : HttpFailure(request, response)
