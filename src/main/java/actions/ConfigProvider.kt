package actions

/** Where the default labels come from (SuspendDispatcher kind 13 loads them when the answer has none); declared in no file. */
interface ConfigProvider {
    fun config(): Config

    interface Config {
        fun defaultTranslations(): Map<String, String>
    }
}
