package app.api

import app.session4.ClientHolder

/**
 * What ViewModelAndSingleDefinitions 23 builds over the scratch-card client; no file declared it. Written from that one
 * caller: it keeps the ClientHolder its requests go through.
 */
class ApiClient(val clientHolder: ClientHolder)
