package tr

/** R8's class `f_2`: a VAS item as MiscUtils.showVasItem reads it (written from that caller): [h] its title, [l] its image. */
class f_2(val h: String?, val l: String?)
