/*
 * Packs many unrelated two-argument lambdas into one Function2 class, with caseIndex choosing
 * which body invoke runs. Some cases push a boolean, float or Parcelable list to a binder-backed
 * RemoteMap and turn RemoteException into RemoteCallException. One stores a callback on an
 * UpdateScope, and many call a screen's Content or Body with a Composer. Others are factories that
 * take a QualifierHolder and ParameterList and build an HttpClient, ApiHelper or PreferenceStore,
 * and two look up parametrized serializers. The only state is caseIndex, so the index fixes which
 * argument types a caller must pass.
 */
package app.map

import android.content.Context
import android.os.Parcelable
import android.os.RemoteException
import app.ui.composables.AccountScreens
import app.navhost.MultiActionLambda
import app.biometric3.ApiHelper
import app.binder.ParcelHelper
import app.binder.RemoteMap
import app.bolton.BoltonItems
import app.collections.Composer
import app.collections.ScreenUtils
import app.config.ConfigArgs
import app.di.QualifierHolder
import app.dispatch3.DispatchLambdaHolder
import app.engine.ConfigBuilder
import app.engine.ConfigHolder
import app.errors.RemoteCallException
import app.favorites.FavoritesActions
import app.help.HelpLibrary
import app.http.ClientConfig
import app.http.HttpClient
import app.images.ImageHelper
import app.jobs.JobHolder
import app.jobs.JobKey
import app.language.LocalizedLabels
import app.lambda.DispatchFunction
import app.ui.compose.UiHelpers
import app.material.IconComposables
import app.panels.PanelContent
import app.payments.SchedulePaymentContent
import app.plugins.PluginKeys
import app.remote2.PreferenceStore
import app.rewards.model.Alignment
import app.rewards.model.Modifier2Companion
import app.screens.ScreenContent
import app.sections.SectionContent
import app.serialization.SerializerHolder
import serialization.ext.SerializerExtensionsKt
import app.serialization.modules.SerializerDefaults
import app.settings.ConfigScreens
import app.summary.AccountSummaryScreen
import app.help2.HelpAndSupportScreenKt
import app.tags.Tags
import app.error.HttpTimeoutUtils
import app.typeargs.TypeArgumentLambda
import unnamed.RuntimeUtils
import app.util4.SerializerRegistry
import app.wallet.CreateWalletAccountScreenKt
import com.telmetec.R
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KType
import parameters.ParameterList

/**
 * caseIndex is fixed at construction; any value other than 0 through 28 falls to the else branch,
 * which casts o1 to Composer.
 */
class ComposeLambdaDispatcher(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The first argument is ignored; only caseIndex is kept.
     */
    constructor(unused: Int, caseIndex: Int) : this(caseIndex)

    /**
     * o1 and o2 are cast to the types the chosen case expects, so a mismatch throws
     * ClassCastException before any side effect; factory and serializer cases return the built
     * object, all others return Unit.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val index = caseIndex
        val noSerializer: SerializerHolder? = null
        // Base modifier that the image and icon cases size.
        val modifier = Modifier2Companion.INSTANCE
        when (index) {
            // Sends the boolean as an int, 1 for true and 0 for false, under transaction code 15
            // on the shape's RemoteMap delegate.
            0 -> {
                val scope = o1 as UpdateScope
                val booleanValue = o2 as Boolean
                val shape = scope.shape
                try {
                    // The cast throws ClassCastException if the delegate is not a RemoteMap; only
                    // RemoteException is wrapped as RemoteCallException.
                    val remote = shape.delegate as RemoteMap
                    val parcel = remote.obtainParcel()
                    val descriptorCode = ParcelHelper.descriptorCode
                    parcel.writeInt(if (booleanValue) 1 else 0)
                    remote.transact(15, parcel)
                    return Unit
                } catch (e1: RemoteException) {
                    throw RemoteCallException(e1)
                }
            }
            // Same path as case 0, but writes the float as is under transaction code 13.
            1 -> {
                val scope = o1 as UpdateScope
                val floatValue = o2 as Float
                val shape = scope.shape
                try {
                    val remote = shape.delegate as RemoteMap
                    val parcel = remote.obtainParcel()
                    parcel.writeFloat(floatValue)
                    remote.transact(13, parcel)
                    return Unit
                } catch (e2: RemoteException) {
                    throw RemoteCallException(e2)
                }
            }
            // Replaces any earlier callback on the scope; no transaction is made here.
            2 -> {
                val scope = o1 as UpdateScope
                val function = o2 as (Any?) -> Unit
                scope.callback = function
                return Unit
            }
            // writeTypedList writes the element count and then each element's parcel form, sent
            // under transaction code 3.
            3 -> {
                val scope = o1 as UpdateScope
                val list = o2 as List<Parcelable>
                val shape = scope.shape
                try {
                    val remote = shape.delegate as RemoteMap
                    val parcel = remote.obtainParcel()
                    parcel.writeTypedList(list)
                    remote.transact(3, parcel)
                    return Unit
                } catch (e3: RemoteException) {
                    throw RemoteCallException(e3)
                }
            }
            // Like cases 5 to 8, 14, 16 to 18, 20 to 22, 25, 26 and 28, this ignores o2 and calls
            // the target with ScreenUtils.updateChangedFlags(1) and the composer.
            4 -> {
                val composer = o1 as Composer
                FavoritesActions.Content(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            5 -> {
                val composer = o1 as Composer
                AccountScreens.Content(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            6 -> {
                val composer = o1 as Composer
                AccountScreens.Body(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            7 -> {
                val composer = o1 as Composer
                HelpLibrary.Content(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            8 -> {
                val composer = o1 as Composer
                HelpAndSupportScreenKt.Content(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            // Builds an HttpClient in a fixed order: engine config chain, three plugins, engine
            // builder, client, and then a completion hook on the client's job.
            9 -> {
                val scope = o1 as QualifierHolder
                val parameters = o2 as ParameterList
                val config = ClientConfig()
                val lambda = ConfigLambda(13)
                // The previous engineConfig is passed into the new DispatchLambdaHolder together
                // with ConfigLambda(13), not discarded.
                config.engineConfig = DispatchLambdaHolder(29, config.engineConfig, lambda)
                // The Tags, PluginKeys and HttpTimeoutUtils plugins are installed in this order,
                // with ConfigLambda indexes 14, 15 and 16.
                config.install(Tags.plugin, ConfigLambda(14))
                config.install(PluginKeys.plugin, ConfigLambda(15))
                config.install(HttpTimeoutUtils.plugin, ConfigLambda(16))
                val unit = Unit
                // The block is applied only after config and setup are assigned, so those are
                // already on the builder when it runs.
                val block = config.engineConfig as (Any?) -> Any?
                val builder = ConfigBuilder()
                builder.config = MultiActionLambda(2)
                builder.setup = MultiActionLambda(3)
                block(builder)
                val holder = ConfigHolder(builder)
                val client = HttpClient(holder, config)
                // The context must hold a JobHolder under JobKey.KEY; otherwise the cast throws
                // and no client is returned.
                val element = client.coroutineContext.get(JobKey.KEY)
                val job = element as JobHolder
                // DispatchFunction(holder, 14) gets the same ConfigHolder the client was built
                // with, for when the job completes.
                job.onCompletion(DispatchFunction(holder, 14))
                return client
            }
            // Resolves five dependencies by class with a null qualifier and passes them to
            // ApiHelper in constructor order.
            10 -> {
                val scope = o1 as QualifierHolder
                val parameters = o2 as ParameterList
                val context = scope.get(Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context
                val client = scope.get(Reflection.getOrCreateKotlinClass(HttpClient::class.java), null) as HttpClient
                val preferences = scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore::class.java), null) as PreferenceStore
                val labels = scope.get(Reflection.getOrCreateKotlinClass(LocalizedLabels::class.java), null) as LocalizedLabels
                val configArgs = scope.get(Reflection.getOrCreateKotlinClass(ConfigArgs::class.java), null) as ConfigArgs
                return ApiHelper(context, client, preferences, labels, configArgs)
            }
            11 -> {
                val scope = o1 as QualifierHolder
                val parameters = o2 as ParameterList
                return RuntimeUtils.create(ConfigLambda(12))
            }
            // Each call builds a new PreferenceStore from the scope's Context.
            12 -> {
                val scope = o1 as QualifierHolder
                val parameters = o2 as ParameterList
                val context = scope.get(Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context
                return PreferenceStore(context)
            }
            // shouldExecute gets bit 0 of changed and whether its low two bits differ from 2:
            // changed = 2 gives (0, false), changed = 3 gives (1, true). When it returns false the
            // group is skipped; otherwise nothing is drawn.
            13 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (!composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = o1 as Composer
                ScreenContent.Content(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            15 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                // Same test as case 13; when it runs, it draws the black_cross drawable sized by a
                // 44 dimension, with an empty content description.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = ImageHelper.painter(R.drawable.black_cross, composer, 0)
                    ImageHelper.image(painter, "", androidx.compose.foundation.layout.c_2.n(modifier, RuntimeUtils.dimen(44, composer)), null, null, 0.0f, null, composer, 48, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = o1 as Composer
                SchedulePaymentContent.Content(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            17 -> {
                val composer = o1 as Composer
                AccountSummaryScreen.Content(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            18 -> {
                val composer = o1 as Composer
                UiHelpers.Content(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            // Same as case 15, but sized by a 35 dimension, with Alignment.center applied to the
            // sized modifier.
            19 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = ImageHelper.painter(R.drawable.black_cross, composer, 0)
                    val sized = androidx.compose.foundation.layout.c_2.n(modifier, RuntimeUtils.dimen(35, composer))
                    val alignment = Alignment.center
                    val aligned = androidx.compose.foundation.layout.a_2.a.a(sized, alignment)
                    ImageHelper.image(painter, "", aligned, null, null, 0.0f, null, composer, 48, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = o1 as Composer
                FavoritesActions.Body(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            21 -> {
                val composer = o1 as Composer
                ConfigScreens.Content(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            22 -> {
                val composer = o1 as Composer
                BoltonItems.Content(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            // Looks up serializers for every type argument in SerializerDefaults.module, then
            // builds clazz's parametrized serializer; TypeArgumentLambda(5, types) gets the same
            // type list.
            23 -> {
                val clazz = o1 as KClass<*>
                val types = o2 as List<KType>
                val serializers = SerializerRegistry.serializersFor(SerializerDefaults.module, types, true) as ArrayList<Any?>
                return SerializerRegistry.parametrizedSerializer(clazz, serializers, TypeArgumentLambda(5, types))
            }
            24 -> {
                val clazz = o1 as KClass<*>
                val types = o2 as List<KType>
                val serializers = SerializerRegistry.serializersFor(SerializerDefaults.module, types, true) as ArrayList<Any?>
                val serializer = SerializerRegistry.parametrizedSerializer(clazz, serializers, TypeArgumentLambda(6, types))
                // A null result stays null. Otherwise it is wrapped with
                // SerializerExtensionsKt.wrap, which is what sets this case apart from case 23,
                // along with lambda index 6.
                return if (serializer == null) noSerializer else SerializerExtensionsKt.wrap(serializer)
            }
            25 -> {
                val composer = o1 as Composer
                PanelContent.Content(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            26 -> {
                val composer = o1 as Composer
                SectionContent.Content(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            // The account created screen's restart, moved whole into app/ui/content/AccountCreatedRestart.kt.
            27 -> return app.ui.content.AccountCreatedRestart(0, 27)(o1, o2)
            28 -> {
                val composer = o1 as Composer
                ConfigScreens.Body(ScreenUtils.updateChangedFlags(1), composer)
                return Unit
            }
            else -> {
                // Catches every unlisted caseIndex: under case 13's skip test, it draws the edit
                // drawable as an icon labelled Remove, sized by a 16 dimension.
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    IconComposables.icon(ImageHelper.painter(R.drawable.edit, composer, 0), "Remove", androidx.compose.foundation.layout.c_2.n(modifier, RuntimeUtils.dimen(16, composer)), 0L, composer, 48, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
