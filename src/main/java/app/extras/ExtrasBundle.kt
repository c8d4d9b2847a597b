package app.extras

class ExtrasBundle : BaseExtras {
    /**
     * The Int argument is ignored; entries are copied from StringResolver.defaultExtras.
     */
    public constructor(unused: Int) : this(StringResolver.defaultExtras)

    override fun get(key: HtmlCallback): Any? = map[key]

    /** Создаёт новый набор экстрасов, наследуя данные из [initialExtras]. */
    public constructor(initialExtras: BaseExtras) : super() {
        map.putAll(initialExtras.map)
    }
}
