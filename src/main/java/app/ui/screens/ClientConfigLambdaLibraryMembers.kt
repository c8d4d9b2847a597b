package app.ui.screens

import app.compose.lambdas.RetryLambda
import app.error.ClientPluginHooks
import app.error.CharsetAttributeLambda
import app.error.CharsetHeaderLambda
import app.error.ContentEncodingLambda
import app.error.ContentLambda
import app.error.EmptyMarker
import app.error.EventSink
import app.error.ExecutionHolder
import app.error.PendingRequests
import app.error.PluginConfig
import app.error.PluginLambda
import app.error.QualityComparator
import app.error.RequestSuspendLambda
import app.error.ResponseLambda
import app.error.ResponseValidatorLambda
import app.error.TimeoutLambda
import app.error.ValidatorLambda
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.SetupRequest
import im.HttpEventKeys
import ul.ConfigArgs
import app.util4.AppHelpers
import gn.ListUtils
import kotlin.math.roundToInt
import kotlin.text.Charsets
import java.nio.charset.Charset

/**
 * The one-argument lambdas R8 had merged into ClientConfigLambda from Ktor client internals: tag 13 installs the
 * content-encoding hooks, 14 and 16 configure and install HttpCallValidator, 15 the HttpSend retry interceptor, 17
 * HttpPlainText's charset headers, 18 a Send hook, 19 the RequestLifecycle hook, 20 HttpTimeout. Only the restored Ktor
 * plugin copies in app/error construct ClientConfigLambda with these tags, so this file stays out of the build
 * (build/left-out.txt).
 */
class ClientConfigLambdaLibraryMembers(val tag: Int) : Function1<Any?, Any?> {

  /**
   * Ignores configArgs and always selects tag 14, the response-validation setup.
   */
  constructor(configArgs: ConfigArgs) : this(14)

  override operator fun invoke(p1: Any?): Any? {
    when (tag) {
      13 -> {
        val builder: ClientPluginBuilder<*> = p1 as ClientPluginBuilder<*>
        builder.on(ClientPluginHooks.onRequest, ContentEncodingLambda(3, null))
        builder.on(ClientPluginHooks.onResponse, ContentLambda(2, null))
        return Unit
      }

      14 -> {
        val responses: PendingRequests = p1 as PendingRequests
        responses.expectSuccess = false
        val validator = ResponseValidatorLambda(2, null)
        responses.responseHandlers.add(validator)
        return Unit
      }

      15 -> {
        val builder: ClientPluginBuilder<*> = p1 as ClientPluginBuilder<*>
        // Only checks that the config has this type; a different type throws.
        builder.pluginConfig as EmptyMarker
        builder.client.pipeline.intercept(HttpEventKeys.interceptPhase, RetryLambda(3, 2, null))
        return Unit
      }

      16 -> {
        val builder: ClientPluginBuilder<*> = p1 as ClientPluginBuilder<*>
        val responses: PendingRequests = builder.pluginConfig as PendingRequests
        val currentRequests = ListUtils.toList(responses.responseHandlers)
        val body = ListUtils.toList(responses.errorHandlers)
        val shouldTimeout: Boolean = responses.expectSuccess
        // expectSuccess is read once here, so later changes to it are not seen by this hook.
        builder.on(SetupRequest, RequestSuspendLambda(shouldTimeout, null))
        builder.on(Send, PluginLambda(currentRequests, null, 1))
        // Request and receive errors share one handler list; the last argument tells the two hooks
        // apart.
        builder.on(ClientPluginHooks.requestError, ValidatorLambda(body, null, 0))
        builder.on(ClientPluginHooks.receiveError, ValidatorLambda(body, null, 1))
        return Unit
      }

      17 -> {
        val builder: ClientPluginBuilder<*> = p1 as ClientPluginBuilder<*>
        val pluginConfig: PluginConfig = builder.pluginConfig as PluginConfig
        val defaultCharset: Charset = pluginConfig.responseCharsetFallback
        // Charsets that have a quality are left out here, so they are written only with their
        // weight.
        val charsetPriorities: List<Pair<Charset, Float>> =
          ListUtils.sortedWith(pluginConfig.charsetQuality.toList(), QualityComparator(1))
        val acceptCharsetHeader: List<Charset> =
          ListUtils.sortedWith(pluginConfig.charsets.filter { !pluginConfig.charsetQuality.containsKey(it) }, QualityComparator(0))
        // Charsets without a quality come first, then the weighted ones as "name;q=weight"
        val headerValue: StringBuilder = StringBuilder()
        for (charset in acceptCharsetHeader) {
          // Commas go only between entries, e.g. "UTF-8,ISO-8859-1;q=0.5".
          if (headerValue.length > 0) {
            headerValue.append(",")
          }
          headerValue.append(AppHelpers.charsetName(charset))
        }
        for (p in charsetPriorities) {
          val charset: Charset = p.component1()
          val weight: Float = p.component2()
          if (headerValue.length > 0) {
            headerValue.append(",")
          }
          val weightValue: Double = weight.toDouble()
          // Weights must lie in 0..1. Anything else, including NaN, fails with
          // IllegalStateException.
          if (!(0.0 <= weightValue && weightValue <= 1.0)) {
            throw IllegalStateException("Check failed.")
          }
          // Rounds to two decimals: a weight of 0.456 becomes 46 / 100.0 = 0.46.
          val roundedWeight: Double = (100 * weight).roundToInt() / 100.0
          headerValue.append(AppHelpers.charsetName(charset) + ";q=" + roundedWeight)
        }
        // With no charsets configured at all, the header names only the fallback charset.
        if (headerValue.length == 0) {
          headerValue.append(AppHelpers.charsetName(defaultCharset))
        }

        val headerString: String = headerValue.toString()
        // Request charset is the first unweighted charset, else the first weighted one in sorted
        // order, else UTF-8.
        var requestCharset: Charset? = ListUtils.firstOrNull(acceptCharsetHeader)
        if (requestCharset == null) {
          requestCharset = ListUtils.firstOrNull(charsetPriorities)?.first
          if (requestCharset == null) {
            requestCharset = Charsets.UTF_8
          }
        }

        builder.on(ClientPluginHooks.renderRequest, CharsetHeaderLambda(headerString, requestCharset, null))
        builder.transformResponseBody(CharsetAttributeLambda(defaultCharset, null))
        return Unit
      }

      18 -> {
        val builder: ClientPluginBuilder<*> = p1 as ClientPluginBuilder<*>
        builder.pluginConfig as ExecutionHolder
        builder.on(Send, PluginLambda(builder, null, 2))
        return Unit
      }

      19 -> {
        val builder: ClientPluginBuilder<*> = p1 as ClientPluginBuilder<*>
        builder.on(ClientPluginHooks.sendingRequest, ResponseLambda(builder, null))
        return Unit
      }

      20 -> {
        val builder: ClientPluginBuilder<*> = p1 as ClientPluginBuilder<*>
        val sink: EventSink = builder.pluginConfig as EventSink
        val connectionTimeout: Long? = sink.connectionTimeout
        val socketTimeout: Long? = sink.socketTimeout
        val requestTimeout: Long? = sink.requestTimeout
        // Any of the three timeouts may be null; each is passed on unchanged.
        builder.on(Send, TimeoutLambda(connectionTimeout, socketTimeout, requestTimeout, null))
        return Unit
      }

      else -> {return Unit}
    }
  }
}
