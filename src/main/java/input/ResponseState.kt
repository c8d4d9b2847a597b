package input

import app.remote2.CodeDescription

/** A troubleshooting step's failed answer as its screen shows it: the code and text of the request (written from ApiResponseHandler case 9). */
class ResponseState(val result: CodeDescription?)
